/*
 * Launches the lock screen on screen-on, screen-off and boot-completed broadcasts, as long as the
 * "lock" preference, which defaults to true, is not turned off. Each case starts ServiceClass
 * first, then starts MainlockScreen with NEW_TASK and CLEAR_TOP.
 */
package global.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReceiverClass extends BroadcastReceiver {

	private SharedPreferences prefs;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Preferences are read on every broadcast, so a change to "lock" takes effect on the next
		// event.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (prefs.getBoolean("lock", true)) {

			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

				Intent lockIntent = new Intent(context, ServiceClass.class);

				context.startService(lockIntent);

				Intent i = new Intent(context, MainlockScreen.class);

				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// NEW_TASK is needed because the receiver's context is not an activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(i);

			}

			else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

				Intent lockIntent = new Intent(context, ServiceClass.class);

				context.startService(lockIntent);

				Intent i = new Intent(context, MainlockScreen.class);

				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(i);
			}

			else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

				Intent lockIntent = new Intent(context, ServiceClass.class);

				context.startService(lockIntent);

				Intent i = new Intent(context, MainlockScreen.class);

				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(i);
			}
		}

	}

}
