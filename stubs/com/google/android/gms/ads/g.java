package com.google.android.gms.ads;

/** Stand-in for the ad SDK's banner size, under the obfuscated name the app calls. */
public final class g {
	/** The standard banner. */
	public static final g g = new g(50);

	/**
	 * Holds only a height of 50; the SDK's standard banner is also 320 wide.
	 */
	final int height;

	private g(int height) {
		this.height = height;
	}
}
