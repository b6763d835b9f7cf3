package global.lockscreen;

import android.content.Intent;
import android.view.View;

/**
 * Opens one of the app's screens from a main page button.
 */
class ScreenOpenListener implements View.OnClickListener {
		ScreenOpenListener(MainPage activity, Class<?> screen) {
			super();
			this.mainPage = activity;
			this.screen = screen;
		}

		protected final MainPage mainPage;
		private final Class<?> screen;

		@Override
		public void onClick(View v) {
			// An explicit Intent, so screen must be an activity declared in the manifest.
			mainPage.startActivity(new Intent(mainPage, screen));
		}
	}
