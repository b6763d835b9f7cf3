/*
 * Builds the lock screen's pager pages on demand. Page 0 is the unlock view, a pattern or PIN view
 * chosen by preference "2", and page 1 is the clock view. The page count is read live from the
 * lock screen's lockState.
 */
package global.lockscreen;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LockPagerAdapter extends PagerAdapter {
		LockPagerAdapter(MainlockScreen activity) {
			super();
			this.lockScreen = activity;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public int getCount() {
			return lockScreen.lockState;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View theNewlyCreatedView = null;
			if (position == 0) {
				// Only the stored value 2 selects the pattern view; any other value, or none at
				// all, gives the PIN view.
				if (lockScreen.prefs.getInt("2", 0) == 2) {
					theNewlyCreatedView = lockScreen.createPatternView(theNewlyCreatedView);
				} else {
					theNewlyCreatedView = lockScreen.createPinView(theNewlyCreatedView);
				}
				container.addView(theNewlyCreatedView);
			} else if (position == 1) {
				theNewlyCreatedView = lockScreen.createClockView(theNewlyCreatedView);
				container.addView(theNewlyCreatedView);
			}

			return theNewlyCreatedView;

		}

}
