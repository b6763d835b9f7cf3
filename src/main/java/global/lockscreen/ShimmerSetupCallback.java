/*
 * Notified when a shimmer view's gradient is built and animation can begin.
 */
package global.lockscreen;

import android.view.View;

public interface ShimmerSetupCallback {
    void onSetupReady(View view);
}
