/*
 * Closes the wallpaper-setting screen when its back control is clicked, without saving anything.
 */
package global.lockscreen;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final WallpaperSetActivity activity;

	BackClickListener(WallpaperSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
