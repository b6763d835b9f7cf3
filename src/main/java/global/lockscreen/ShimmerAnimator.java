/*
 * Drives a shimmer sweep on a view that is both a View and Shimmerable. startShimmer does nothing
 * while an animation is running. Otherwise it runs a ShimmerStarter at once if the view is ready,
 * or registers it as the view's setup callback. The starter sets the animator field, and the end
 * listener clears it.
 */
package global.lockscreen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ShimmerAnimator {
    ObjectAnimator animator;
    Animator.AnimatorListener animatorListener;
    /**
     * The shimmer repeats until it is cancelled.
     */
    int repeatCount = ValueAnimator.INFINITE;
    long duration = 1000;
    long startDelay = 0;
    /**
     * A direction of 1 sweeps right to left; any other value sweeps left to right.
     */
    int direction = 0;

    public <V extends View & Shimmerable> void startShimmer(final V view) {
        if (!this.isRunning()) {
            final ShimmerStarter starter = new ShimmerStarter(this, view);
            if (view.isReadyToShimmer()) {
                starter.run();
            } else {
                // defer until the view has set up its gradient
                view.setAnimationSetupCallback(new ShimmerSetupCallbackImpl(this, starter));
            }

        }
    }

    public boolean isRunning() {
        return this.animator != null && this.animator.isRunning();
    }
}
