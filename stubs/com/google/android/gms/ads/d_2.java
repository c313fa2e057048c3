package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad request, under the obfuscated name the app calls. */
public final class d_2 {
	/**
	 * Holds no request data, unlike the SDK's ad request.
	 */
	d_2() {
	}
}
