package global.lockscreen;

import android.widget.CompoundButton;

/**
 * Saves the switch state under the "format" key and commits it immediately on every toggle.
 */
class FormatSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;

	FormatSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			activity.prefsEditor.putBoolean("format", true);
			activity.prefsEditor.commit();
		} else {
			activity.prefsEditor.putBoolean("format", false);
			activity.prefsEditor.commit();

		}
	}
}
