/*
 * Passes clicks on the 7 key to the lock screen's handlePinDigit, along with its digitButton7
 * field.
 */
package global.lockscreen;

import android.view.View;

class DigitButton7ClickListener implements View.OnClickListener {
		DigitButton7ClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			lockScreen.handlePinDigit(v, lockScreen.digitButton7);
		}
	}
