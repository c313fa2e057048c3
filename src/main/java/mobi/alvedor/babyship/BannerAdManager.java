/*
 * Creates a banner view when the app configuration asks for one and attaches it to one of two
 * layout containers in the given activity. createBanner reads the banner flag, unit id and top or
 * bottom choice from AppConfig, places the view through placeBanner, then sends a request on it.
 */
package mobi.alvedor.babyship;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;

public class BannerAdManager {

	private  AppConfig appConfig;
	/**
	 * Resource ids of the top and bottom containers; both must be RelativeLayouts in the
	 * activity's current layout when createBanner runs.
	 */
	private int firstContainerId, secondContainerId;
	private Activity activity;
	
	public BannerAdManager(AppConfig appConfig, int firstContainerId, int secondContainerId, Activity activity) {
		this.appConfig = appConfig;
		this.firstContainerId = firstContainerId;
		this.secondContainerId = secondContainerId;
		this.activity = activity;
	}

	// Puts the banner in one container and hides the other one
	private void placeBanner(h banner, boolean isTop) {

		RelativeLayout topContainer = (RelativeLayout) activity.findViewById(firstContainerId);
		RelativeLayout bottomContainer = (RelativeLayout) activity.findViewById(secondContainerId);

		if (isTop) {
			// Only the unused container is hidden; the chosen one keeps whatever visibility the
			// layout gave it.
			topContainer.addView(banner);
			bottomContainer.setVisibility(View.GONE);
		} else {
			bottomContainer.addView(banner);
			topContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns null and touches no views when the configuration has no banner, so callers must
	 * check the result.
	 */
	public h createBanner() {
		h adView = null;
		if (appConfig.hasBanner()) {
			adView = new h(activity);
			adView.setAdSize(g.g);
			adView.setAdUnitId(appConfig.getBannerId());
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adView.setLayoutParams(layoutParams);
			placeBanner(adView, appConfig.isBannerOnTop());
			Log.d(" ====> New BANNER AD", " ------> NEW BANNER AD REQUEST");
			adView.a(new f().a(
					true).a());
		}
		return adView;
	}
	
}
