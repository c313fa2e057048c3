/*
 * Toggles the background music on a tap: it blinks activity.pausePlayButton, then pauses
 * activity.musicPlayer if it is playing or starts it otherwise.
 */
package mobi.alvedor.babyship;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PlaybackToggleListener implements View.OnClickListener {

	final Babyaction activity;
	
	PlaybackToggleListener(Babyaction activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Animation blinkAnim = AnimationUtils.loadAnimation(activity, R.anim.blink);
		activity.pausePlayButton.startAnimation(blinkAnim);
		// Calling start after pause resumes from the same position, so taps alternate between
		// pausing and resuming.
		if(activity.musicPlayer.isPlaying()) {
			if(activity.musicPlayer!=null){
		    	activity.musicPlayer.pause();
		    }
		} else {
			if(activity.musicPlayer!=null){
		    	activity.musicPlayer.start();
		    }
		}
	}

}
