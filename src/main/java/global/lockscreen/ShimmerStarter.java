/*
 * Builds and starts the shimmer: marks the view shimmering and animates its gradientX between 0
 * and the view width. Repeat count, duration and delay come from the owning ShimmerAnimator. It
 * attaches the end listener plus any extra listener before starting.
 */
package global.lockscreen;

import android.animation.ObjectAnimator;
import android.view.View;

class ShimmerStarter implements Runnable {
    final ShimmerAnimator owner;
    private final View view;

    ShimmerStarter(ShimmerAnimator owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public void run() {
        float fromX = 0.0F;
        ((Shimmerable)this.view).setShimmering(true);
        // Width is read at run time; a view with width 0 gets a sweep from 0 to 0.
        float toX = this.view.getWidth();
        if(this.owner.direction == 1) {
            fromX = this.view.getWidth();
            toX = 0.0F;
        }

        // ObjectAnimator finds setGradientX on the view by reflection, so the view class must
        // expose it.
        this.owner.animator = ObjectAnimator.ofFloat(this.view, "gradientX", new float[]{fromX, toX});
        this.owner.animator.setRepeatCount(this.owner.repeatCount);
        this.owner.animator.setDuration(this.owner.duration);
        this.owner.animator.setStartDelay(this.owner.startDelay);
        this.owner.animator.addListener(new ShimmerAnimatorListener(this, this.view));
        if(this.owner.animatorListener != null) {
            this.owner.animator.addListener(this.owner.animatorListener);
        }

        this.owner.animator.start();
    }
}
