/*
 * Taps on the second bird run the birdfly animation on activity.bird2Image and play the sparrow
 * sound once through a new shared effect player.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SparrowFlyListener implements View.OnClickListener {

	final Babyaction activity;
	
	SparrowFlyListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation flyAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.birdfly);
		activity.bird2Image.startAnimation(flyAnim);
		// Matches the other sparrow listeners step for step; only the image being animated
		// differs.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.sparrowflying);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
