/*
 * Handles a tap on the crab. It plays the clzoomimg animation on crabImage and replaces the
 * activity's shared effectPlayer with a new player for the crab sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CrabListener implements View.OnClickListener {
    final Babyaction activity;

    CrabListener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        Animation crabAnim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.clzoomimg);
        activity.crabImage.startAnimation(crabAnim);
        // The earlier effect is stopped and released first, so only one effect plays at a time.
        activity.effectPlayer.stop();
        activity.effectPlayer.release();
        // The new player becomes the activity's field, which the next tap or onDestroy releases.
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.crab);
        activity.effectPlayer.setLooping(false);
        activity.effectPlayer.setVolume(100, 100);
        activity.effectPlayer.start();
    }
}
