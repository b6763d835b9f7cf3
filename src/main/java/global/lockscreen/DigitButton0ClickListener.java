/*
 * Passes clicks on the 0 key to the lock screen's handlePinDigit, along with its digitButton0
 * field.
 */
package global.lockscreen;

import android.view.View;

class DigitButton0ClickListener implements View.OnClickListener {
		DigitButton0ClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.handlePinDigit(v, lockScreen.digitButton0);
		}
	}
