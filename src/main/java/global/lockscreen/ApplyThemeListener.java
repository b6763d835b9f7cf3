/*
 * On apply, snapshots the framed photo view into AppData.themeBitmap and writes 123 under "bg"
 * through prefsEditor. It writes the encoded bitmap ("bgg") and AppData.themeIndex ("theme")
 * through prefs2, committing each editor synchronously. It then shows a toast, requests an
 * interstitial ad when a network is available, and returns to MainPage.
 */
package global.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

class ApplyThemeListener implements View.OnClickListener {
	
	final ThemeSetActivity activity;

	ApplyThemeListener(ThemeSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Enabling the cache first lets getDrawingCache build a bitmap of the view's current look
		// instead of returning no cache.
		this.activity.photoFrameView.setDrawingCacheEnabled(true);
		AppData.themeBitmap = this.activity.photoFrameView.getDrawingCache();
		// The fixed 123 under "bg" differs from the 1234 the wallpaper screen writes and from the
		// 1 to 12 background choices.
		this.activity.prefsEditor.putInt("bg", 123);
		this.activity.prefsEditor.commit();
		SharedPreferences.Editor editor = this.activity.prefs2.edit();
		editor.putString("bgg",
				ThemeSetActivity.encodeBitmapToBase64(AppData.themeBitmap));
		editor.putInt("theme", AppData.themeIndex);
		editor.commit();
		Toast.makeText(this.activity.getApplicationContext(), "Theme Applied", Toast.LENGTH_LONG)
				.show();
		Intent intent = new Intent(activity, MainPage.class);
		// An existing MainPage is reused and the screens above it close.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (activity.isNetworkAvailable()) {
			activity.interstitialAd = new InterstitialAd(activity, AppData.interstitialPlacementId);
			activity.interstitialAd.setAdListener(activity);
			activity.interstitialAd.loadAd();

			if (activity.interstitialAd != null
					&& activity.interstitialAd.isAdLoaded())
				activity.interstitialAd.show();
		}

		this.activity.startActivity(intent);
	}
}
