/*
 * Shows the menu screen. It reads the AppConfig from the "appConfig" extra, sets up the banner,
 * wires the start button, and fills up to two cross-promotion buttons. The buttons are keyed 1 and
 * 2, and CrossPromoController matches those keys to promo positions 0 and 1.
 */
package mobi.alvedor.babyship;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import java.util.LinkedHashMap;
import java.util.Map;

public class Babyshipmenu extends Activity{
	private Button startGame;
	private com.google.android.gms.ads.h adView;
	AppConfig config;
	private BannerAdManager bannerController;
	
	private void setupStartButton() {
		startGame = (Button)findViewById(R.id.startdriving);
		startGame.setOnClickListener(new StartGameListener(this));
	}
	
	private void loadCrossPromos(){
		// LinkedHashMap keeps insertion order, so any leftover buttons are hidden in key order.
		// Key 1 takes crossPromos[0] and key 2 takes crossPromos[1].
		Map<Integer, Button> buttons = new LinkedHashMap<Integer, Button>();
		Button b1 = (Button) this.findViewById(R.id.crossPromo1);
    	buttons.put(1, b1);
    	Button b2 = (Button) this.findViewById(R.id.crossPromo2);
    	buttons.put(2, b2);
    		
		// The controller removes used entries and clears the map, so this map is spent after the
		// call.
		CrossPromoController controller = new CrossPromoController(config, buttons, this);
		controller.showCrossPromos();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babyshipmenu);
		 // Must be set before loadCrossPromos, which reads config.
		 config = (AppConfig) getIntent().getSerializableExtra("appConfig");
		 bannerController = new BannerAdManager(config, R.id.topAd, R.id.bottomAd, this);
		 adView = bannerController.createBanner();
		 
		 setupStartButton();
		 loadCrossPromos();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.c();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
