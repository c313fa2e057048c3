/*
 * Listener attached to the interstitial on each load. It logs load events and holds the
 * AdController, so its c() callback can reach the package-private loadInterstitial.
 */
package mobi.alvedor.babyship;

import android.util.Log;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2 {
    final AdController controller;

    InterstitialAdListener(AdController controller) {
        super();
        this.controller = controller;
    }
    
    @Override
    public void a() {
    	Log.d("onAdLoaded","onAdLoaded");
    }

    @Override
    public void a(int errorCode) {
    }

    // Reloads the interstitial once the shown one is closed
    @Override
    public void c() {
        super.c();
        Log.d("onAdClosed","onAdClosed");
        // loadInterstitial makes no request when the config has no interstitial id.
        controller.loadInterstitial();
    }
}
