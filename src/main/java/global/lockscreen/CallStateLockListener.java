/*
 * Takes the lock screen down when the phone starts ringing or goes off-hook, by removing its root
 * layout from the window manager and finishing the activity.
 */
package global.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateLockListener extends PhoneStateListener {
		CallStateLockListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			if (state == TelephonyManager.CALL_STATE_RINGING) {
				try {
					// removeView may throw if the layout is no longer attached, for example on
					// off-hook after ringing already removed it; the catch only logs it.
					lockScreen.windowManager.removeView(lockScreen.rootLayout);
					lockScreen.finish();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
				try {
					lockScreen.windowManager.removeView(lockScreen.rootLayout);
					lockScreen.finish();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
