/*
 * Opens the Babyaction screen from the menu on a tap, passing menu.config under the "appConfig"
 * extra key, which the receiving side must read.
 */
package mobi.alvedor.babyship;

import android.content.Intent;
import android.view.View;

class StartGameListener implements View.OnClickListener {
	
	final Babyshipmenu menu;

	StartGameListener(Babyshipmenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		Intent gamePage = new Intent(menu, Babyaction.class);
		gamePage.putExtra("appConfig", menu.config);
		menu.startActivity(gamePage);
	}
}
