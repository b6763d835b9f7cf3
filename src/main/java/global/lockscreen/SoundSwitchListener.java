package global.lockscreen;

/**
 * Saves the switch state under the "sound" key.
 */
class SoundSwitchListener extends SettingSwitchListener {

	SoundSwitchListener(SettingActivity activity) {
		// Changing this key leaves values saved earlier under the old key.
		super(activity, "sound");
	}
}
