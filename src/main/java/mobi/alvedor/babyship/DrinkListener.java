/*
 * Handles a tap on the drink. It plays the clzoomimg animation on drinkImage and replaces the
 * activity's shared effectPlayer with a new player for the slurpy sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class DrinkListener implements View.OnClickListener {
    final Babyaction activity;

    DrinkListener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        Animation drinkAnim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.clzoomimg);
        activity.drinkImage.startAnimation(drinkAnim);
        // The old effect is stopped and released before the new one is created, so sounds do not
        // overlap.
        activity.effectPlayer.stop();
        activity.effectPlayer.release();
        // Kept in the activity's field, where the next tap or onDestroy releases it.
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.slurpy);
        activity.effectPlayer.setLooping(false);
        activity.effectPlayer.setVolume(100, 100);
        activity.effectPlayer.start();
    }
}
