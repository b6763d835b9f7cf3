/*
 * Passes clicks on the 6 key to the lock screen's handlePinDigit, along with its digitButton6
 * field.
 */
package global.lockscreen;

import android.view.View;

class DigitButton6ClickListener implements View.OnClickListener {
		DigitButton6ClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.handlePinDigit(v, lockScreen.digitButton6);
		}
	}
