package global.lockscreen;

/**
 * Opens PasswordActivity from the main page.
 */
class PasswordClickListener extends ScreenOpenListener {
		PasswordClickListener(MainPage activity) {
			// All behaviour is in ScreenOpenListener; only the target screen differs.
			super(activity, PasswordActivity.class);
		}
	}
