package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, under the obfuscated name the app calls. It fetches no ad:
 * it shows a plain "Ad" strip and logs what the app asks of it.
 */
public class h extends TextView {
	private String adUnitId;

	public h(Context context) {
		super(context);
		setText("Ad");
		setTextColor(0xFF000000);
		setBackgroundColor(0xFFFFE082);
	}

	public void setAdSize(g size) {
		setMinHeight(size.height);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads a banner for the request. */
	public void a(d_2 request) {
		// Only logs, whereas the SDK's banner fetches an ad over the network.
		Log.d("Ads", "banner " + adUnitId + " loaded");
	}

	/** Destroys the banner. */
	public void c() {
		Log.d("Ads", "banner " + adUnitId + " destroyed");
	}
}
