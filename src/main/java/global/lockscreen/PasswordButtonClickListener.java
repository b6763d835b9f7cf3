/*
 * On each click, calls showPasswordDialog on the PasswordActivity passed to the constructor.
 */
package global.lockscreen;

import android.view.View;

class PasswordButtonClickListener implements View.OnClickListener {

	final PasswordActivity activity;

	PasswordButtonClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.showPasswordDialog();
	}
}
