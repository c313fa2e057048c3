package mobi.alvedor.babyship;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Left tap: cancels the right blink, shows the left blink overlay and plays the indicator sound.
 */
class LeftIndicatorListener implements View.OnClickListener {
    final Babyaction activity;

    LeftIndicatorListener(Babyaction activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.blinkRightIndicator.clearAnimation();
        // GONE clears the other side at once. The blinking side is hidden again by
        // Babyaction.onAnimationEnd.
        activity.blinkRightIndicator.setVisibility(View.GONE);
        activity.blinkLeftIndicator.setVisibility(View.VISIBLE);
        // The previous effect is released, played out or not, and effectPlayer is replaced with a
        // fresh player on every tap. The song on musicPlayer keeps playing.
        activity.effectPlayer.release();
        activity.effectPlayer = MediaPlayer.create(activity,
                R.raw.carindicator);
        activity.effectPlayer.start();
        activity.blinkLeftIndicator.startAnimation(activity.leftBlinkAnimation);
    }
}
