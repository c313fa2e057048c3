/*
 * Handles a tap on the first bird. It starts the birdfly animation on bird1Image and replaces the
 * activity's shared effectPlayer with a new player for the sparrow sound.
 */
package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class Bird1Listener implements View.OnClickListener {
    final Babyaction activity;

    Bird1Listener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        Animation bird1Anim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.birdfly);
        activity.bird1Image.startAnimation(bird1Anim);
        // The previous effect is stopped and released so it neither overlaps the new one nor keeps
        // its resources.
        activity.effectPlayer.stop();
        activity.effectPlayer.release();
        // Assigned back to the activity's field, so the next tap or onDestroy releases this
        // player.
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.sparrowflying);
        activity.effectPlayer.setLooping(false);
        activity.effectPlayer.setVolume(100, 100);
        activity.effectPlayer.start();
    }
}
