package global.lockscreen;

/**
 * Saves the switch state under the "vib" key.
 */
class VibrationSwitchListener extends SettingSwitchListener {

	VibrationSwitchListener(SettingActivity activity) {
		// Changing this key leaves values saved earlier under the old key.
		super(activity, "vib");
	}
}
