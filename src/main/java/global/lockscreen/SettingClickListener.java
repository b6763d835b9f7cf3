package global.lockscreen;

/**
 * Opens SettingActivity from the main page.
 */
class SettingClickListener extends ScreenOpenListener {
		SettingClickListener(MainPage activity) {
			// Only the target screen differs from the other ScreenOpenListener subclasses.
			super(activity, SettingActivity.class);
		}
	}
