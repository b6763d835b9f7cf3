/*
 * Passes clicks on the 3 key to the lock screen's handlePinDigit, along with its digitButton3
 * field.
 */
package global.lockscreen;

import android.view.View;

class DigitButton3ClickListener implements View.OnClickListener {
		DigitButton3ClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.handlePinDigit(v, lockScreen.digitButton3);
		}
	}
