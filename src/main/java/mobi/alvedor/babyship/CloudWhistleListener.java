/*
 * Taps on the second cloud run the cloud2 animation on activity.cloud2Image and replace the shared
 * effect player with a one-shot whistle sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CloudWhistleListener implements View.OnClickListener {

	final Babyaction activity;
	
	CloudWhistleListener(Babyaction activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Animation cloud2Anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.cloud2);
		activity.cloud2Image.startAnimation(cloud2Anim);
		// The old player is stopped and released first, so it must not be null when a tap arrives.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.cartoon_whistle);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
		
	}
}
