package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad request builder, under the obfuscated name the app calls. */
public final class f {
	/**
	 * Ignores the flag, where the SDK's builder records it.
	 */
	public f a(boolean flag) {
		return this;
	}

	/** Builds the request. */
	public d_2 a() {
		return new d_2();
	}
}
