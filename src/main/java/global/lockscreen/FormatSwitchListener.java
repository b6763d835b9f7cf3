package global.lockscreen;

/**
 * Saves the switch state under the "format" key.
 */
class FormatSwitchListener extends SettingSwitchListener {

	FormatSwitchListener(SettingActivity activity) {
		// Changing this key leaves values saved earlier under the old key.
		super(activity, "format");
	}
}
