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
		// Caches the view's rendered pixels so the saved image matches what is on screen.
		this.activity.wallpaperImage.setDrawingCacheEnabled(true);
		AppData.themeBitmap = this.activity.wallpaperImage.getDrawingCache();
		// 1234 differs from 123, which the theme screen writes. No theme index is stored here.
		this.activity.prefsEditor.putInt("bg", 1234);
		this.activity.prefsEditor.commit();
		SharedPreferences.Editor editor = this.activity.prefs2.edit();
		editor.putString("bgg",
				WallpaperActivity.encodeBitmapToBase64(AppData.themeBitmap));
		editor.commit();
		Toast.makeText(this.activity.getApplicationContext(),
				"Theme Applied Successfully", 1).show();
		Intent intent = new Intent(activity, MainPage.class);
		// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainPage.
		intent.addFlags(67108864);
		this.activity.startActivity(intent);
	}
}
