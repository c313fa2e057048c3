package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Right tap: cancels the left blink, shows the right blink overlay and plays the indicator sound.
 */
class RightIndicatorListener implements View.OnClickListener {
    final Babyaction activity;

    RightIndicatorListener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.blinkLeftIndicator.clearAnimation();
        // GONE clears the other side at once. The blinking side is hidden again by
        // Babyaction.onAnimationEnd.
        activity.blinkLeftIndicator.setVisibility(View.GONE);
        activity.blinkRightIndicator.setVisibility(View.VISIBLE);
        // The previous effect is released, played out or not, and effectPlayer is replaced with a
        // fresh player on every tap. The song on musicPlayer keeps playing.
        activity.effectPlayer.release();
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.carindicator);
        activity.effectPlayer.start();
        activity.blinkRightIndicator.startAnimation(activity.rightBlinkAnimation);
    }
}
