package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad listener, under the obfuscated name the app calls. */
public abstract class a_2 {
	/** The ad is loaded. */
	public void a() {
	}

	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad is closed. */
	public void c() {
	}
}
