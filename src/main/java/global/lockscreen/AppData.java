/*
 * Keeps app-wide state in static fields that screens read and assign directly. The five resource
 * arrays run in parallel: index i in each names theme i's frame, mask, slide, pattern and
 * wallpaper, with eight entries apiece.
 */
package global.lockscreen;

import android.graphics.Bitmap;

/**
 * App data shared between the screens: preference and ad names, the bitmaps handed from one
 * screen to the next, and the art of the eight themes.
 */
public class AppData {
	static String prefsName = "lockscreen";
	static String nativeAdPlacementId = "native_ad";
	static String bannerAdId = "banner_ad";
	static String interstitialPlacementId = "interstitial_ad";

	static Bitmap selectedBitmap;
	static Bitmap themeBitmap;
	/**
	 * ThemeGridFragment sets this to the tapped grid position before it opens the next screen, so
	 * it runs from 0 to 7 and indexes the arrays below.
	 */
	static int themeIndex;

	/**
	 * frameResIds and maskResIds are Integer arrays, while the other three are int arrays.
	 */
	static Integer[] frameResIds = { R.drawable.frame0, R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7 };
	static Integer[] maskResIds = { R.drawable.mask0, R.drawable.mask1, R.drawable.mask2,
			R.drawable.mask3, R.drawable.mask4, R.drawable.mask5, R.drawable.mask6, R.drawable.mask7 };
	static int[] slideResIds = { R.drawable.slide0, R.drawable.slide1, R.drawable.slide2,
			R.drawable.slide3, R.drawable.slide4, R.drawable.slide5, R.drawable.slide6, R.drawable.slide7 };
	static int[] patternResIds = { R.drawable.pattern0, R.drawable.pattern1, R.drawable.pattern2,
			R.drawable.pattern3, R.drawable.pattern4, R.drawable.pattern5, R.drawable.pattern6, R.drawable.pattern7 };
	static int[] wallpaperResIds = { R.drawable.wallpaper0, R.drawable.wallpaper1, R.drawable.wallpaper2,
			R.drawable.wallpaper3, R.drawable.wallpaper4, R.drawable.wallpaper5, R.drawable.wallpaper6, R.drawable.wallpaper7 };
}
