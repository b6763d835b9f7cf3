/*
 * Keeps all shimmer state in a ShimmerHelper built on this view's text paint and forwards the
 * Shimmerable calls to it. The view hooks in at three points: a size change starts the helper, and
 * each draw updates the helper's shader matrix before the text is painted. Every colour set, in
 * the constructor or through setTextColor, becomes the helper's edge colour.
 */
package global.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text a light band (attr reflectionColor, white by default) sweeps across
 * while ShimmerAnimator runs; the rest of the text keeps the text colour.
 */
public class ShimmerTextView extends TextView implements Shimmerable {
	private final ShimmerHelper helper;

	public ShimmerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		helper = new ShimmerHelper(this, getPaint(), attrs);
		helper.setEdgeColor(getCurrentTextColor());
	}

	public float getGradientX() {
		return helper.getGradientX();
	}

	public void setGradientX(float gradientX) {
		helper.setGradientX(gradientX);
	}

	@Override
	public void setShimmering(boolean shimmering) {
		helper.setAnimating(shimmering);
	}

	@Override
	public boolean isReadyToShimmer() {
		return helper.isStarted();
	}

	@Override
	public void setAnimationSetupCallback(ShimmerSetupCallback callback) {
		helper.setSetupCallback(callback);
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		helper.setEdgeColor(getCurrentTextColor());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// isReadyToShimmer reports helper.isStarted, and this is the only call here that starts
		// the helper.
		helper.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		helper.updateShaderMatrix();
		super.onDraw(canvas);
	}
}
