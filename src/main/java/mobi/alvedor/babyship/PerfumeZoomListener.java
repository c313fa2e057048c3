/*
 * Taps on the perfume zoom activity.perfumeImage and swap the shared effect player for one that
 * plays the spray sound once.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PerfumeZoomListener implements View.OnClickListener {

	final Babyaction activity;
	
	PerfumeZoomListener(Babyaction activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Animation zoomAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.imgcrzoom);
		activity.perfumeImage.startAnimation(zoomAnim);
		// Any effect still playing from another tap is cut off here, because every effect listener
		// uses this one field.
		activity.effectPlayer.stop();
		activity.effectPlayer.release();
		activity.effectPlayer = MediaPlayer.create(activity, R.raw.perfumespray);
		activity.effectPlayer.setLooping(false);
		activity.effectPlayer.setVolume(100, 100);
		activity.effectPlayer.start();
	}
}
