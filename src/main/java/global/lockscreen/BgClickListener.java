/*
 * Opens the Swain_flue screen from the wallpaper-setting screen with a slide-in animation instead
 * of the default one.
 */
package global.lockscreen;

import android.content.Intent;
import android.view.View;

class BgClickListener implements View.OnClickListener {
	
	final WallpaperSetActivity activity;

	BgClickListener(WallpaperSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.startActivity(new Intent(
				this.activity.getApplicationContext(), Swain_flue.class));
		// overridePendingTransition only takes effect when called right after startActivity or
		// finish.
		this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}
}
