package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial, under the obfuscated name the app calls. It fetches no ad:
 * a load makes it ready at once, and a shown ad is closed at once.
 */
public class k {
	private String adUnitId;
	private a_2 listener;
	private boolean ready;

	public k(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an interstitial for the request. */
	public void a(d_2 request) {
		ready = true;
		Log.d("Ads", "interstitial " + adUnitId + " loaded");
		listener.a();
	}

	/** Whether a loaded interstitial is ready to show. */
	public boolean a() {
		return ready;
	}

	/** Shows the loaded interstitial, which the stand-in closes at once. */
	public void b() {
		ready = false;
		Log.d("Ads", "interstitial " + adUnitId + " shown");
		// Calls the closed callback inside show, whereas the SDK waits for the user to close the
		// ad.
		listener.c();
	}
}
