package global.lockscreen;

import android.widget.CompoundButton;

/**
 * Saves the switch state under the "vib" key and commits it immediately on every toggle.
 */
class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;

	VibrationSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			activity.prefsEditor.putBoolean("vib", true);
			activity.prefsEditor.commit();
		} else {
			activity.prefsEditor.putBoolean("vib", false);
			activity.prefsEditor.commit();

		}
	}
}
