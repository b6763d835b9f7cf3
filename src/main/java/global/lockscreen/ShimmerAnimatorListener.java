/*
 * When the shimmer animation ends, turns the view's shimmering flag off, schedules a redraw and
 * clears the owner's animator. After that, isRunning reports false and a new shimmer may start.
 */
package global.lockscreen;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

class ShimmerAnimatorListener implements Animator.AnimatorListener {
    final ShimmerStarter starter;
    private final View view;

    ShimmerAnimatorListener(ShimmerStarter starter, View view) {
        this.starter = starter;
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        ((Shimmerable)this.view).setShimmering(false);
        // postInvalidateOnAnimation exists only from API 16, so older devices use postInvalidate.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.view.postInvalidate();
        } else {
            this.view.postInvalidateOnAnimation();
        }

        this.starter.owner.animator = null;
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
