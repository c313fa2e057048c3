/*
 * Handles a tap on the goggles. It starts the maskrotate animation on goggleImage and replaces the
 * activity's shared effectPlayer with a new player for the snorkel sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class GoggleListener implements View.OnClickListener {
    final Babyaction activity;

    GoggleListener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        Animation mask = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.maskrotate);
        activity.goggleImage.startAnimation(mask);
        // The previous effect is stopped and released first, so only this sound plays.
        activity.effectPlayer.stop();
        activity.effectPlayer.release();
        // Stored on the activity, which releases it on the next tap or in onDestroy.
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.snorkel);
        activity.effectPlayer.setLooping(false);
        activity.effectPlayer.setVolume(100, 100);
        activity.effectPlayer.start();
    }
}
