/*
 * Finishes the held PasswordActivity on any click of its view, closing that screen.
 */
package global.lockscreen;

import android.view.View;

class BackImageClickListener implements View.OnClickListener {

	final PasswordActivity activity;

	BackImageClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
