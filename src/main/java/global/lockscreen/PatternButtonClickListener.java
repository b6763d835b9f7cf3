/*
 * Starts LockPatternActivity over the held PasswordActivity on a click; a pattern confirmed there
 * is saved as "pass" with mode "2" set to 2.
 */
package global.lockscreen;

import android.content.Intent;
import android.view.View;

class PatternButtonClickListener implements View.OnClickListener {

	final PasswordActivity activity;

	PatternButtonClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.startActivity(new Intent(activity, LockPatternActivity.class));
	}
}
