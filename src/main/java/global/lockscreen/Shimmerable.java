/*
 * What a view must offer so ShimmerAnimator can start, defer and end shimmering.
 */
package global.lockscreen;

public interface Shimmerable {
    void setShimmering(boolean shimmering);

    boolean isReadyToShimmer();

    void setAnimationSetupCallback(ShimmerSetupCallback callback);
}
