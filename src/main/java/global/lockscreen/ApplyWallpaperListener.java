/*
 * Apply flow for the wallpaper screen: snapshots the wallpaper image view into
 * AppData.themeBitmap, writes 1234 under "bg" and the encoded bitmap under "bgg", toasts, and
 * returns to MainPage. Unlike the theme path, it stores no theme index and requests no ad.
 */
package global.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class ApplyWallpaperListener implements View.OnClickListener {
	
	final WallpaperActivity activity;

	ApplyWallpaperListener(WallpaperActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.wallpaperImage.setDrawingCacheEnabled(true);
		AppData.themeBitmap = this.activity.wallpaperImage.getDrawingCache();
		this.activity.prefsEditor.putInt("bg", 1234);
		this.activity.prefsEditor.commit();
		SharedPreferences.Editor editor = this.activity.prefs2.edit();
		editor.putString("bgg",
				WallpaperActivity.encodeBitmapToBase64(AppData.themeBitmap));
		editor.commit();
		Toast.makeText(this.activity.getApplicationContext(),
				"Theme Applied Successfully", Toast.LENGTH_LONG).show();
		Intent intent = new Intent(activity, MainPage.class);
		// Returns to an existing MainPage.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}
}
