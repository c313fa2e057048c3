/*
 * Fills the menu's cross-promotion buttons from the AppConfig. Promo i goes on the button keyed i
 * + 1 and gets its text, a looping fade and a click listener, and every button left unused is
 * hidden. The map passed in is emptied as a side effect.
 */
package mobi.alvedor.babyship;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import java.util.Iterator;
import java.util.Map;

public class CrossPromoController {
	
	private AppConfig config;
	private Map<Integer, Button> buttons;
	Activity activity;
	
	public CrossPromoController(AppConfig config, Map<Integer, Button> buttonsMap, Activity activity){
		this.config = config;
		this.buttons = buttonsMap;
		this.activity = activity;
	}
	
	public void showCrossPromos(){
		CrossPromo[] crossPromos = config.getCrossPromos();
		
		for (int i = 0; i < crossPromos.length; i++) {
			CrossPromo crossPromo = crossPromos[i];
			// With one promo and buttons {1, 2}, promo 0 fills button 1. Button 2 is then hidden
			// by the loop below. A promo with no matching key, such as a third promo with two
			// buttons, is skipped.
			Button button = buttons.get(i + 1);
			if(button == null){
				continue;
			}
			
			// Set the text on the button
			button.setText(crossPromo.getText());
			
			// Fade in / out animation
			Animation fadeAnim = new AlphaAnimation(1,0);
			// Alpha runs from 1 to 0 over 1000 ms. REVERSE with INFINITE repeat fades the button
			// out and back in without end.
			fadeAnim.setDuration(1000);
			fadeAnim.setInterpolator(new LinearInterpolator());
			fadeAnim.setRepeatCount(Animation.INFINITE);
			fadeAnim.setRepeatMode(Animation.REVERSE);
			
			button.startAnimation(fadeAnim);
			
			// Set on click
			button.setOnClickListener(new CrossPromoClickListener(this, crossPromo));
			
			// Removing the used key leaves only unused buttons for the hiding loop.
			buttons.remove(i + 1);
		}
		
		// Hide the rest of the buttons
		Iterator<Button> it = buttons.values().iterator();
		while(it.hasNext()){
			Button b = it.next();
			if(b == null){
				continue;
			}
			// INVISIBLE keeps each hidden button's space in the layout.
			b.setVisibility(View.INVISIBLE);
		}
		buttons.clear();
	}
}
