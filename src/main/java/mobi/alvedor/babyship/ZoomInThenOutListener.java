/*
 * Starts nextAnimation on the activity's actionScreen when the animation it watches ends.
 * Babyaction attaches it to the zoom-in, with the zoom-out as next.
 */
package mobi.alvedor.babyship;

import android.view.animation.Animation;

class ZoomInThenOutListener implements Animation.AnimationListener {
    final Babyaction activity;
    final Animation nextAnimation;

    ZoomInThenOutListener(Babyaction activity, Animation nextAnimation) {
        super();
        this.activity = activity;
        this.nextAnimation = nextAnimation;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Starting the next animation here is what runs the two in sequence. Without it the
        // zoom-in would play once and stop.
        activity.actionScreen.startAnimation(nextAnimation);
    }
}
