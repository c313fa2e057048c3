/*
 * Taps on the third bird run the birdfly animation on activity.bird3Image and replace the shared
 * effect player with a one-shot sparrow sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SparrowFlyAltListener implements View.OnClickListener {

	final Babyaction activity;
	
	SparrowFlyAltListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation flyAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.birdfly);
		activity.bird3Image.startAnimation(flyAnim);
		// The old player is released before the field is reassigned, so only one effect sound
		// exists at a time.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.sparrowflying);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
