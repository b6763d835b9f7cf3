package global.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's own page in the store.
 */
class RateClickListener implements View.OnClickListener {
		RateClickListener(MainPage activity) {
			super();
			this.mainPage = activity;
		}

		protected final MainPage mainPage;

		@Override
		public void onClick(View v) {
			// A market link needs a store app; with none installed, startActivity throws
			// ActivityNotFoundException.
			mainPage.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + mainPage.getPackageName())));
		}
	}
