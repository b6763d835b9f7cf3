/*
 * Deletes the last PIN digit and blanks its box, or moves the lock pager to page 1 when nothing is
 * entered; clicks are ignored while inputLocked is set.
 */
package global.lockscreen;

import android.view.View;

class BackspaceClickListener implements View.OnClickListener {
		BackspaceClickListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onClick(View v) {
			if (!lockScreen.inputLocked) {
				if (lockScreen.enteredPin.length() > 0) {
					lockScreen.enteredPin = lockScreen.enteredPin.substring(0, lockScreen.enteredPin.length() - 1);
					lockScreen.pinBoxes[lockScreen.enteredPin.length()].setText("");
				} else {
					lockScreen.pager.setCurrentItem(1);
				}
			}
		}
	}
