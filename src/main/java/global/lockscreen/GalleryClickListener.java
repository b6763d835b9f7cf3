package global.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {

	final Activity activity;

	GalleryClickListener(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Asks the gallery for an image; the pick comes back to onActivityResult with request code 1.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// Request code 1 must match the check in the activity's onActivityResult.
		this.activity.startActivityForResult(intent, 1);
	}
}
