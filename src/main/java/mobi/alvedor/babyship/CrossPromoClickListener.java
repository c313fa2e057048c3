/*
 * Click handler bound to one promo: each click parses its URL into an ACTION_VIEW intent and
 * starts it from the controller's activity field, read at click time.
 */
package mobi.alvedor.babyship;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CrossPromoClickListener implements View.OnClickListener {
	
	final CrossPromoController controller;
	final CrossPromo crossPromo;

	CrossPromoClickListener(CrossPromoController controller, CrossPromo crossPromo) {
		this.controller = controller;
		this.crossPromo = crossPromo;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the promoted app's page in the browser
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(crossPromo.getUrl()));
		controller.activity.startActivity(browser);
	}
}
