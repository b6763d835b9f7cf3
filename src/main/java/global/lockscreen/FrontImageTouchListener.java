package global.lockscreen;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the photo with one finger; with two fingers scales and turns it by the change in distance
 * and angle between them.
 */
class FrontImageTouchListener implements View.OnTouchListener {

	float lastX;
	float lastY;
	float startScale;
	float startRotation;
	Vector2D startVector;

	public boolean onTouch(View view, MotionEvent event) {
		// Work in the parent's coordinates, which do not change as the view itself moves or turns.
		MotionEvent e = MotionEvent.obtain(event);
		e.transform(view.getMatrix());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = e.getX();
			lastY = e.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Baselines for this gesture: moves scale and turn relative to them, not cumulatively.
			startVector = pointerVector(e);
			startScale = view.getScaleX();
			startRotation = view.getRotation();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Carry on moving with the finger that stays down.
			startVector = null;
			// The lifted pointer sits at getActionIndex(); the other of the first two takes over,
			// so the photo does not jump.
			lastX = e.getX(e.getActionIndex() == 0 ? 1 : 0);
			lastY = e.getY(e.getActionIndex() == 0 ? 1 : 0);
			break;
		case MotionEvent.ACTION_MOVE:
			if (startVector != null && e.getPointerCount() >= 2) {
				Vector2D current = pointerVector(e);
				// Example: fingers 100 px apart at the start and 150 px now, with start scale 2,
				// give scale 3.
				float scale = startScale * current.length() / startVector.length();
				view.setScaleX(scale);
				view.setScaleY(scale);
				// angleBetween normalizes its arguments, so it gets a copy of the start vector.
				Vector2D start = new Vector2D();
				start.set(startVector.x, startVector.y);
				view.setRotation(startRotation + Vector2D.angleBetween(start, current));
			} else if (startVector == null) {
				view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
				view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
				lastX = e.getX();
				lastY = e.getY();
			}
			break;
		}
		// Only the copy from obtain is recycled; the original event stays with the caller.
		e.recycle();
		return true;
	}

	Vector2D pointerVector(MotionEvent e) {
		Vector2D vector = new Vector2D();
		vector.set(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
		return vector;
	}
}
