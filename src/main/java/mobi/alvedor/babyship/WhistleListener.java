/*
 * Taps on the first cloud run the birdfly animation on activity.cloud1Image and replace the shared
 * effect player with a one-shot whistle sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WhistleListener implements View.OnClickListener {

	final Babyaction activity;
	
	WhistleListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation cloudAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.birdfly);
		activity.cloud1Image.startAnimation(cloudAnim);
		// The old player must be non-null here; it is stopped and released before the field points
		// at the new one.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.cartoon_whistle);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
