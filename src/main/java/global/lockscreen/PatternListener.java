package global.lockscreen;

import android.view.MotionEvent;

import java.util.List;

/**
 * Receives the drawing events of a LockPatternView.
 */
public interface PatternListener {
	void onPatternStart();

	void onPatternCleared();

	/**
	 * LockPatternView passes its live list here; copy it to keep it.
	 */
	void onPatternProgress(List<PatternCell> progressPattern, MotionEvent event);

	void onPatternDetected(List<PatternCell> pattern);
}
