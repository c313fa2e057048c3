/*
 * Taps on the sunglasses zoom activity.sunglassImage and swap the shared effect player for one
 * that plays the sunglass sound once.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SunglassZoomListener implements View.OnClickListener {

	final Babyaction activity;
	
	SunglassZoomListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation zoomAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.imgcrzoom);
		activity.sunglassImage.startAnimation(zoomAnim);
		// The old player is stopped and released before reassignment, so a rapid second tap
		// restarts the sound instead of overlapping it.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.sunglass);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}

}
