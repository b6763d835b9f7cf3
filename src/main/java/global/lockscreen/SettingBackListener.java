/*
 * Finishes the held SettingActivity on any click of its view, closing the settings screen.
 */
package global.lockscreen;

import android.view.View;

class SettingBackListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
