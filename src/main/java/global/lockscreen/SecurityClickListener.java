package global.lockscreen;

import android.view.View;
import android.widget.Toast;

class SecurityClickListener implements View.OnClickListener {

	final PasswordActivity activity;

	SecurityClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Turns PIN and pattern off: mode "2" = 0 is the plain swipe unlock.
	 */
	public void onClick(View view) {
		// The stored PIN and pattern hash stay as they are; only the mode changes.
		this.activity.prefsEditor.putInt("2", 0);
		this.activity.prefsEditor.commit();
		Toast.makeText(activity, "Security off", Toast.LENGTH_SHORT).show();
	}
}
