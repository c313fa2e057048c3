/*
 * Taps on the boat zoom activity.boatImage and replace the shared effect player with one that
 * plays the boat sound once.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class BoatZoomListener implements View.OnClickListener {

	final Babyaction activity;
	
	BoatZoomListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation zoomAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.imgcrzoom);
		activity.boatImage.startAnimation(zoomAnim);
		// Stopping and releasing the old player before replacing it cuts off any effect still
		// playing and frees its resources.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.boat);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
