/*
 * Holds the ad settings fetched at start-up. It is Serializable so it can travel between
 * activities as the "appConfig" intent extra. A null or "-1" id turns that ad type off, and the
 * immediate-load flag is parsed from its string once, in the constructor.
 */
package mobi.alvedor.babyship;

import java.io.Serializable;

public class AppConfig implements Serializable {
	
	private String bannerId;
	private String interstitialId;
	private int interFrequency;
	private boolean interImmediateLoad;
	private String bannerPosition;
	private CrossPromo[] crossPromos;
	
	public AppConfig(String bannerId, String interstitialId, int interFrequency, String interImmediateLoad, String bannerPosition, CrossPromo[] crossPromos) {
		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
		this.interFrequency = interFrequency;
		// Only "true" in any letter case, with surrounding whitespace allowed, sets the flag.
		// null, "" or "yes" give false.
		this.interImmediateLoad = interImmediateLoad != null && interImmediateLoad.trim().equalsIgnoreCase("true");
		this.bannerPosition = bannerPosition;
		this.crossPromos = crossPromos;
	}
	
	public boolean hasBanner() {
		return this.bannerId != null && !this.bannerId.equals("-1");
	}
	
	public boolean hasInterstitial() {
		return this.interstitialId != null && !this.interstitialId.equals("-1");
	}
	
	public String getBannerId(){
		return this.bannerId;
	}
	
	public String getInterstitialId(){
		return this.interstitialId;
	}
	
	public boolean isInterImmediateLoad() {
		return interImmediateLoad;
	}

	public boolean isBannerOnTop(){
		// Exact match on "top". The fallback position "" gives false.
		return this.bannerPosition.equals("top");
	}
	
	public CrossPromo[] getCrossPromos(){
		// The empty array is stored, so later calls return the same array and callers can loop
		// without a null check.
		if(crossPromos == null){
			crossPromos = new CrossPromo[0];
		}
		return crossPromos;
	}
}
