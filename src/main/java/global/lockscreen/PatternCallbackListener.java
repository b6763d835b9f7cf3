/*
 * Relays pattern-view events to the lock screen. A new stroke resets the display mode to Correct,
 * a finished pattern goes to checkPattern, and cleared or in-progress events are ignored.
 */
package global.lockscreen;

import android.view.MotionEvent;

import java.util.List;

class PatternCallbackListener implements PatternListener {
		PatternCallbackListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onPatternStart() {
			lockScreen.patternView.setDisplayMode(DisplayMode.Correct);
		}

		@Override
		public void onPatternCleared() {

		}

		@Override
		public void onPatternProgress(List<PatternCell> progressPattern, MotionEvent event) {

		}

		@Override
		public void onPatternDetected(List<PatternCell> pattern) {
			lockScreen.checkPattern(pattern);
		}
	}
