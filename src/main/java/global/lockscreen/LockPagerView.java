package global.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The lock screen pager: swiping can be switched off, and a background bitmap half a screen
 * wider than the pager is drawn behind the pages, panned as the pager scrolls across its pages.
 */
public class LockPagerView extends ViewPager {
	private boolean pagingEnabled = true;
	private int maxPages = 1;
	private Bitmap background;
	private final RectF backgroundRect = new RectF();

	public LockPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	/**
	 * Must match the adapter's page count; a smaller value makes the background overshoot, a
	 * larger one stops it short.
	 */
	public void set_max_pages(int n) {
		maxPages = n;
	}

	public void setBackgroundAsset(int resId) {
		background = BitmapFactory.decodeResource(getResources(), resId);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With paging off, touches are neither handled nor intercepted, so the pages' children
		// still get them.
		return pagingEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		if (background != null && width > 0) {
			// 0 on the first page, 1 on the last one
			float progress = getScrollX() / (float) (width * Math.max(1, maxPages - 1));
			float left = getScrollX() - progress * width / 2;
			backgroundRect.set(left, 0, left + width * 1.5f, getHeight());
			canvas.drawBitmap(background, null, backgroundRect, null);
		}
		// The background is drawn first, so the pages draw over it.
		super.onDraw(canvas);
	}
}
