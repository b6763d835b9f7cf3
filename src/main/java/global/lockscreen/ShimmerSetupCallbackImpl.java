/*
 * Adapts a Runnable to ShimmerSetupCallback: when the view reports setup ready, it runs the stored
 * runnable, a deferred shimmer start.
 */
package global.lockscreen;

import android.view.View;

class ShimmerSetupCallbackImpl implements ShimmerSetupCallback {
    final ShimmerAnimator owner;
    private final Runnable onComplete;

    ShimmerSetupCallbackImpl(ShimmerAnimator owner, Runnable onComplete) {
        this.owner = owner;
        this.onComplete = onComplete;
    }

    public void onSetupReady(View view) {
        this.onComplete.run();
    }
}
