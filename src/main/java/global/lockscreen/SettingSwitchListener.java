package global.lockscreen;

import android.widget.CompoundButton;

/**
 * Saves a settings switch's state under its key and commits it immediately on every toggle.
 */
class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingActivity activity;
	private final String key;

	SettingSwitchListener(SettingActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Writes on every toggle, including setChecked calls from code, not only taps.
		activity.prefsEditor.putBoolean(key, isChecked);
		activity.prefsEditor.commit();
	}
}
