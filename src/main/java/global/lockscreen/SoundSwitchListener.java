package global.lockscreen;

import android.widget.CompoundButton;

/**
 * Saves the switch state under the "sound" key and commits it immediately on every toggle.
 */
class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;

	SoundSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			activity.prefsEditor.putBoolean("sound", true);
			activity.prefsEditor.commit();
		} else {
			activity.prefsEditor.putBoolean("sound", false);
			activity.prefsEditor.commit();

		}
	}
}
