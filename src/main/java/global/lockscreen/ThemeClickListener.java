package global.lockscreen;

/**
 * Opens Themeactivity from the main page.
 */
class ThemeClickListener extends ScreenOpenListener {
		ThemeClickListener(MainPage activity) {
			// Only the target screen differs from the other ScreenOpenListener subclasses.
			super(activity, Themeactivity.class);
		}
	}
