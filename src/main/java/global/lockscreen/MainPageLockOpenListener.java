/*
 * Opens the MainlockScreen activity with an explicit intent when the clicked view is pressed on
 * the main page.
 */
package global.lockscreen;

import android.content.Intent;
import android.view.View;

class MainPageLockOpenListener implements View.OnClickListener {
		MainPageLockOpenListener(MainPage activity) {
			super();
			this.mainPage = activity;
		}

		protected final MainPage mainPage;

		@Override
		public void onClick(View v) {
			Intent myIntent = new Intent(mainPage.getApplicationContext(),MainlockScreen.class);
			mainPage.startActivity(myIntent);
		}
	}
