/*
 * Turns touches into an ordered list of distinct cells and draws that list. onTouchEvent resets
 * state on ACTION_DOWN and passes each point to addCellsTo, which samples the line from the last
 * point and takes every free cell that cellAt finds. On ACTION_UP it reports a copy of the list.
 * pattern and used stay in step, so no cell appears twice, and onDraw paints from the same state.
 */
package global.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 3x3 dot grid an unlock pattern is drawn on. Cell (r, c) is centred at
 * ((c + 0.5) * width / 3, (r + 0.5) * height / 3); a touch within a third of a cell of that
 * centre selects it.
 */
public class LockPatternView extends View {
	private final List<PatternCell> pattern = new ArrayList<PatternCell>();
	private final boolean[][] used = new boolean[3][3];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private PatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean stealthMode;
	private boolean tactileFeedback;
	/**
	 * True from the first cell hit until UP or CANCEL; it decides whether onPatternStart fires and
	 * whether a line trails to the finger.
	 */
	private boolean drawing;
	private float lastX, lastY;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedback = enabled;
	}

	public void setInStealthMode(boolean inStealthMode) {
		stealthMode = inStealthMode;
		invalidate();
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		resetCells();
		invalidate();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private void resetCells() {
		pattern.clear();
		for (boolean[] row : used) {
			Arrays.fill(row, false);
		}
		drawing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			resetCells();
			lastX = x;
			lastY = y;
			addCellsTo(x, y, event);
			break;
		case MotionEvent.ACTION_MOVE:
			addCellsTo(x, y, event);
			break;
		case MotionEvent.ACTION_UP:
			addCellsTo(x, y, event);
			// A touch that never hit a cell leaves drawing false, so it ends without
			// onPatternDetected.
			if (drawing) {
				drawing = false;
				if (listener != null) {
					// A copy is passed, so the listener can keep it after the next ACTION_DOWN
					// empties pattern.
					listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			break;
		}
		invalidate();
		return true;
	}

	/** Adds every free cell the finger passed on its way from the last point to (x, y). */
	private void addCellsTo(float x, float y, MotionEvent event) {
		// The step is half the hit radius (shorter side / 18 against / 9), at least 1px, so a fast
		// swipe through a dot's centre still lands a sample inside its circle. In a 900px square
		// view the step is 50, and a 230px move becomes ceil(4.6) = 5 steps, or 6 points.
		float step = Math.max(1f, Math.min(getWidth(), getHeight()) / 18f);
		int steps = Math.max(1, (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step));
		// On ACTION_DOWN the distance is 0, so steps is 1 and the touch point is tested twice; the
		// second test finds the cell already used.
		for (int i = 0; i <= steps; i++) {
			PatternCell cell = cellAt(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
			if (cell == null) {
				continue;
			}
			if (!drawing) {
				drawing = true;
				if (listener != null) {
					listener.onPatternStart();
				}
			}
			used[cell.row][cell.column] = true;
			pattern.add(cell);
			if (tactileFeedback) {
				performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			}
			if (listener != null) {
				listener.onPatternProgress(pattern, event);
			}
		}
		lastX = x;
		lastY = y;
	}

	/** The not yet used cell hit at (x, y), or null. */
	private PatternCell cellAt(float x, float y) {
		float w = getWidth() / 3f, h = getHeight() / 3f;
		// floor is used, not a cast, so a point left of or above the view gives -1 and is rejected
		// instead of being truncated to 0.
		int c = (int) Math.floor(x / w), r = (int) Math.floor(y / h);
		// In a 900x900 view, w = h = 300 and the radius is 100: the point (400, 120) is row 0,
		// column 1, about 58 from the centre (450, 150), so it hits.
		if (r < 0 || r > 2 || c < 0 || c > 2 || used[r][c]
				|| Math.hypot(x - (c + 0.5f) * w, y - (r + 0.5f) * h) > Math.min(w, h) / 3) {
			return null;
		}
		return new PatternCell(r, c);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() / 3f, h = getHeight() / 3f, size = Math.min(w, h);
		boolean wrong = displayMode == DisplayMode.Wrong;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(wrong ? Color.RED : Color.WHITE);
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				boolean big = used[r][c] && !stealthMode;
				canvas.drawCircle((c + 0.5f) * w, (r + 0.5f) * h, size / (big ? 6 : 10), paint);
			}
		}
		if (stealthMode || pattern.isEmpty()) {
			return;
		}
		path.reset();
		for (int i = 0; i < pattern.size(); i++) {
			float x = (pattern.get(i).column + 0.5f) * w, y = (pattern.get(i).row + 0.5f) * h;
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		if (drawing) {
			path.lineTo(lastX, lastY);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(size / 12);
		paint.setColor(wrong ? Color.RED : Color.GREEN);
		canvas.drawPath(path, paint);
	}
}
