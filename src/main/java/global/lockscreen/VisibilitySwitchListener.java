package global.lockscreen;

import android.widget.CompoundButton;

/**
 * Saves the switch state under the "visbilty" key and commits it immediately on every toggle.
 */
class VisibilitySwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;

	VisibilitySwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			activity.prefsEditor.putBoolean("visbilty", true);
			activity.prefsEditor.commit();
		} else {
			activity.prefsEditor.putBoolean("visbilty", false);
			activity.prefsEditor.commit();

		}
	}
}
