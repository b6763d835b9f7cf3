/*
 * Passes clicks on the 5 key to the lock screen's handlePinDigit, along with its digitButton5
 * field.
 */
package global.lockscreen;

import android.view.View;

class DigitButton5ClickListener implements View.OnClickListener {
		DigitButton5ClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.handlePinDigit(v, lockScreen.digitButton5);
		}
	}
