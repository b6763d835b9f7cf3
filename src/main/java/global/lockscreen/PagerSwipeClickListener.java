/*
 * Re-enables swiping on the lock pager, which the pattern page turns off, and moves the pager to
 * page 1.
 */
package global.lockscreen;

import android.view.View;

class PagerSwipeClickListener implements View.OnClickListener {
		PagerSwipeClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.pager.setPagingEnabled(true);
			lockScreen.pager.setCurrentItem(1);
		}
	}
