/*
 * Wraps one interstitial for an activity. The constructor hands the interstitial id from AppConfig
 * to the interstitial field and requests a load at once, and showInterstitial shows the ad only
 * when interstitial.a() is true, otherwise it just logs. maybeShowInterstitial decides whether a
 * call tries to show. InterstitialAdListener calls loadInterstitial again from its c() callback,
 * so a new request follows each one.
 */
package mobi.alvedor.babyship;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.d_2;

public class AdController {
	/**
	 * Static, so the alternation is shared by every AdController instance and continues from one
	 * screen to the next.
	 */
	private static int adCounter = 0;
	private com.google.android.gms.ads.k interstitial;
	private AppConfig config;
	private Activity activity;
	private long startTime;
	
	public AdController(AppConfig config, Activity activity){
		startTime = System.currentTimeMillis();
		Log.d("Time class","create time " + startTime);
		this.config = config;
		this.activity = activity;
		// Interstitial controller
		interstitial = new com.google.android.gms.ads.k(this.activity);
		interstitial.a(config.getInterstitialId());
		loadInterstitial();
	}
	
	/**
	 * Requests only when the config has an interstitial id. After a failed fetch the fallback id
	 * is "-1", so no request is made and showInterstitial keeps logging that the ad was not ready.
	 */
	final void loadInterstitial(){
		if(this.config.hasInterstitial()){
			d_2 adRequest = new com.google.android.gms.ads.f()
						.a(true)
						.a();
			// A new listener is attached on every load request.
			interstitial.a(new InterstitialAdListener(this));
			interstitial.a(adRequest);
		}
	}
	
	private void showInterstitial() {
		if (interstitial.a()) {
			interstitial.b();
			Log.d("showingAd","showingAd");
		} else {
			Log.d("Interstitial",
					"Interstitial ad was not ready to be shown.");
		}
	}
	
	// Shows the interstitial every time when immediate load is set, otherwise on every second call
	public void maybeShowInterstitial(String fromWhere) {
		if(config.isInterImmediateLoad()){
			showInterstitial();
		}
		else if(adCounter++ % 2 == 0){
			showInterstitial();
		}
	}
}
