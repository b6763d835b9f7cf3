package global.lockscreen;

/**
 * Opens WallpaperSetActivity from the main page.
 */
class WallpaperClickListener extends ScreenOpenListener {
		/**
		 * Only a MainPage can hold this listener, and the screen it opens is fixed.
		 */
		WallpaperClickListener(MainPage activity) {
			super(activity, WallpaperSetActivity.class);
		}
	}
