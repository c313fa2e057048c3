/*
 * Taps on the wheel rotate activity.steeringImage with wheelrotate and replace the shared effect
 * player with a one-shot boat horn sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WheelHornListener implements View.OnClickListener {

	final Babyaction activity;
	
	WheelHornListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation wheelAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.wheelrotate);
		activity.steeringImage.startAnimation(wheelAnim);
		// Releasing the previous player before creating the horn's player keeps a single effect
		// sound alive and frees the old one's resources.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.boathorn);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
