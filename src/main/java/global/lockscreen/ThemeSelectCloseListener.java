/*
 * Finishes the Themeselectactivity screen on any click of the view it is attached to.
 */
package global.lockscreen;

import android.view.View;

class ThemeSelectCloseListener implements View.OnClickListener {
	
	final Themeselectactivity activity;

	ThemeSelectCloseListener(Themeselectactivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		this.activity.finish();
	}
}
