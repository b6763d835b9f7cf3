/*
 * Mirrors the lock switch into preferences. Each check change writes the new state under "lock"
 * and commits immediately, so the stored flag follows every toggle.
 */
package global.lockscreen;

import android.widget.CompoundButton;

class SettingLockListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;

	SettingLockListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			activity.prefsEditor.putBoolean("lock", true);
			activity.prefsEditor.commit();
		} else {
			activity.prefsEditor.putBoolean("lock", false);
			activity.prefsEditor.commit();

		}
	}
}
