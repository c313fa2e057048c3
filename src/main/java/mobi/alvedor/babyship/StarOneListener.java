/*
 * Taps run the starfade animation on activity.shellImage and replace the shared effect player with
 * one that plays the star1 sound once.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class StarOneListener implements View.OnClickListener {

	final Babyaction activity;
	
	StarOneListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation shellAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.starfade);
		activity.shellImage.startAnimation(shellAnim);
		// The activity must already hold an effect player, because this step stops and releases it
		// unchecked.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.star1);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
