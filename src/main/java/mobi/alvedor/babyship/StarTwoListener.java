/*
 * Taps fade activity.starsImage with starfade and replace the shared effect player with one that
 * plays the star2 sound once.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class StarTwoListener implements View.OnClickListener {

	final Babyaction activity;
	
	StarTwoListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation starsAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.starfade);
		activity.starsImage.startAnimation(starsAnim);
		// This cuts off whatever effect another listener started, since they all share
		// activity.effectPlayer.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.star2);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
