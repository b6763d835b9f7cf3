package global.lockscreen;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows its images in turn on two stacked ImageViews; each one fades in over the other and
 * then zooms and pans slowly until the next swap.
 */
public class KenBurnsView extends FrameLayout implements Runnable {
	private static final int SWAP_MS = 10000;
	/**
	 * Two views, so the incoming image can fade in over the outgoing one.
	 */
	private final ImageView[] views = new ImageView[2];
	private int[] resourceIds;
	/**
	 * Index of the front view; run flips it first, so the first run shows views[1].
	 */
	private int active;
	private int next;

	public KenBurnsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < views.length; i++) {
			views[i] = new ImageView(context);
			views[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(views[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	public void setResourceIds(int... ids) {
		resourceIds = ids;
		restart();
	}

	/** An unreadable uri leaves the views empty: ImageView only logs it. */
	public void setImageUri(Uri uri) {
		resourceIds = null;
		for (ImageView view : views) {
			view.setImageURI(uri);
		}
		restart();
	}

	private void restart() {
		// Drops any pending swap, so a restart never leaves two run loops posted.
		removeCallbacks(this);
		next = 0;
		run();
	}

	/** Brings the other view to the front with its next image and animates it. */
	@Override
	public void run() {
		active = 1 - active;
		ImageView view = views[active];
		if (resourceIds != null) {
			// next cycles through the ids, e.g. three ids show 0, 1, 2, 0. With a uri, both views
			// already hold the same image.
			view.setImageResource(resourceIds[next++ % resourceIds.length]);
		}
		view.bringToFront();
		AnimationSet set = new AnimationSet(true);
		// Keeps the final zoom and pan when the set ends instead of snapping back.
		set.setFillAfter(true);
		Animation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(1000);
		set.addAnimation(fade);
		Animation zoom = new ScaleAnimation(1f, 1.25f, 1f, 1.25f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Runs 1000 ms past the swap, so this image keeps moving while the next one fades in over
		// it.
		zoom.setDuration(SWAP_MS + 1000);
		set.addAnimation(zoom);
		// Views alternate direction: view 0 drifts right and down by 5% of its size, view 1 left
		// and up.
		float dx = active == 0 ? 0.05f : -0.05f;
		Animation pan = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, dx, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, dx);
		pan.setDuration(SWAP_MS + 1000);
		set.addAnimation(pan);
		view.startAnimation(set);
		postDelayed(this, SWAP_MS);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the posted loop, so a detached view does not keep swapping.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}
}
