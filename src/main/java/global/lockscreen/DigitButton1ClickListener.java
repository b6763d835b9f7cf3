/*
 * Passes clicks on the 1 key to the lock screen's handlePinDigit, along with its digitButton1
 * field.
 */
package global.lockscreen;

import android.view.View;

class DigitButton1ClickListener implements View.OnClickListener {
		DigitButton1ClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.handlePinDigit(v, lockScreen.digitButton1);
		}
	}
