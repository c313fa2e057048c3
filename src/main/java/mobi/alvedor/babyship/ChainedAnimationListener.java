/*
 * Starts a preset animation on activity.actionScreen each time the animation it listens to ends,
 * so two animations run one after the other.
 */
package mobi.alvedor.babyship;

import android.view.animation.Animation;

class ChainedAnimationListener implements Animation.AnimationListener {
	
	final Babyaction activity;
	final Animation nextAnimation;
	
	ChainedAnimationListener(Babyaction activity, Animation nextAnimation) {
		this.activity = activity;
		this.nextAnimation = nextAnimation;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Register this on the earlier animation; its start and repeat events do nothing.
		activity.actionScreen.startAnimation(nextAnimation);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
