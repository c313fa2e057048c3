/*
 * Handles a tap on the compass needle. It starts the compass rotation and swaps the activity's
 * shared effectPlayer for a fresh player with the compass sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CompassListener implements View.OnClickListener {
    final Babyaction activity;

    CompassListener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        Animation compassAnim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.compassrotate);
        activity.compassImage.startAnimation(compassAnim);
        // Stopping and releasing the old effect keeps sounds from overlapping and frees that
        // player before a new one is created.
        activity.effectPlayer.stop();
        activity.effectPlayer.release();
        // Stored on the activity, where the next tap or onDestroy releases it.
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.compass);
        activity.effectPlayer.setLooping(false);
        activity.effectPlayer.setVolume(100, 100);
        activity.effectPlayer.start();
    }
}
