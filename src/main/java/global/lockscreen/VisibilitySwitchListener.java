package global.lockscreen;

/**
 * Saves the switch state under the "visbilty" key.
 */
class VisibilitySwitchListener extends SettingSwitchListener {

	VisibilitySwitchListener(SettingActivity activity) {
		// The key is spelled "visbilty"; stored values live under that exact string.
		super(activity, "visbilty");
	}
}
