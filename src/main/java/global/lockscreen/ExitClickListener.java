/*
 * On click, finishes the exit screen and every activity below it with the same affinity; any
 * exception is only printed.
 */
package global.lockscreen;

import android.annotation.SuppressLint;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
	
	final Exit_Activity activity;

	ExitClickListener(Exit_Activity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	public void onClick(View view) {
		try {
			this.activity.finishAffinity();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
