package global.lockscreen;

import android.content.Intent;
import android.view.View;

class ReturnToMainListener implements View.OnClickListener {
	
	final Themeactivity activity;

	ReturnToMainListener(Themeactivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {

		// An existing MainPage is reused and the screens above it close.
		Intent intent = new Intent(activity, MainPage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}
}
