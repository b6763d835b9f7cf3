/*
 * Drives the lock-screen background screen under Robolectric with native graphics: it opens
 * WallpaperSetActivity from the main page through Screens, clicks its views, and checks both what
 * the lock screen's picture view shows and what lands in default SharedPreferences. The built-in
 * path goes through the Swain_flue activity that the bg view starts. The gallery path feeds
 * results back for the pick intent, using temp files made by photo and notAnImage. Every test runs
 * after Screens.pauseFrames in setUp.
 */
package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The lock-screen background screen, as MainPage opens it: built-in pictures and the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * Read only by the gallery tests: "bg" holds an int and "bgg" a string that
	 * MainlockScreen.decodeBitmap turns back into the stored bitmap.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void setUp() {
		Screens.pauseFrames();
	}

	/**
	 * Each call clicks bg again and takes the newly started Swain_flue from Screens.next, so every
	 * round of the first test works on a fresh picker.
	 */
	static Swain_flue picker(WallpaperSetActivity screen) {
		screen.findViewById(R.id.bg).performClick();
		return Screens.next(screen, Swain_flue.class);
	}

	/**
	 * Robolectric's drawable shadow records the resource id the drawable was inflated from, which
	 * is how built-in pictures are told apart without comparing pixels.
	 */
	static int shownResId(Activity activity, int imageId) {
		return shadowOf(((ImageView) activity.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The lock screen's picture view, found in the rootLayout of what Screens.screenOn returns;
	 * the assertions check its current drawable.
	 */
	static ImageView lockScreenPicture() {
		return (ImageView) Screens.screenOn().rootLayout.findViewById(R.id.picture);
	}

	/** A photo in the "gallery": a PNG file of the given size. */
	static Uri photo(int width, int height) throws Exception {
		// A single solid colour lets one pixel check prove the decoded image is this photo, and
		// PNG is lossless, so the magenta survives exactly.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.MAGENTA);
		File file = File.createTempFile("photo", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** A file in the "gallery" that no decoder reads. */
	static Uri notAnImage() throws Exception {
		File file = File.createTempFile("note", ".txt");
		file.deleteOnExit();
		// Text bytes that no image decoder can read, used to deliver an OK result that still must
		// not change the stored background.
		Files.write(file.toPath(), "no image".getBytes());
		return Uri.fromFile(file);
	}

	@Test
	public void eachPictureSavedInThePickerIsTheLockScreensAndCloseKeepsIt() {
		// Index-matched arrays: clicking thumbnails[n] should preview and save pictures[n].
		int[] pictures = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
				R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l };
		int[] thumbnails = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
				R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9,
				R.id.imageView10, R.id.imageView11, R.id.imageView12 };
		WallpaperSetActivity screen = Screens.fromMainPage(R.id.wallpaper, WallpaperSetActivity.class);
		// Each round opens the picker on the picture saved in the round before.
		for (int i = 0; i < 12; i++) {
			Swain_flue picker = picker(screen);
			// Math.max keeps round 0 at index 0. The first picker must therefore show picture a
			// before anything is saved, and round 3 expects pictures[2], which is c, the picture
			// saved in round 2.
			assertEquals(pictures[Math.max(i - 1, 0)], shownResId(picker, R.id.image1));
			picker.findViewById(thumbnails[i]).performClick();
			assertEquals(pictures[i], shownResId(picker, R.id.image1));
			// button1 must both finish the picker and make the choice the lock screen's drawable.
			picker.findViewById(R.id.button1).performClick();
			assertTrue(picker.isFinishing());
			assertEquals(pictures[i], shadowOf(lockScreenPicture().getDrawable()).getCreatedFromResId());
		}

		// After the loop the saved picture is l. Previewing c and then leaving with button2 must
		// leave the lock screen on l.
		Swain_flue picker = picker(screen);
		picker.findViewById(R.id.imageView3).performClick();
		picker.findViewById(R.id.button2).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(R.drawable.l, shadowOf(lockScreenPicture().getDrawable()).getCreatedFromResId());
	}

	@Test
	public void galleryPhotoIsStoredAndShownOnTheLockScreenWhileACancelledOrUnreadablePickChangesNothing()
			throws Exception {
		WallpaperSetActivity screen = Screens.fromMainPage(R.id.wallpaper, WallpaperSetActivity.class);
		screen.findViewById(R.id.gall).performClick();
		// The gallery button must start an ACTION_PICK for result with request code 1. The same
		// intent is then passed to receiveResult for every result below.
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(1, pick.requestCode);

		// Neither a cancelled pick nor an unreadable file may write "bg".
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertFalse(prefs.contains("bg"));
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(notAnImage()));
		assertFalse(prefs.contains("bg"));

		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo(30, 20)));
		// A readable photo sets "bg" to 13 and stores the bitmap in "bgg". This 30×20 photo is
		// both stored and shown at its own size.
		assertEquals(13, prefs.getInt("bg", 0));
		Bitmap stored = MainlockScreen.decodeBitmap(prefs.getString("bgg", ""));
		assertEquals(30, stored.getWidth());
		assertEquals(20, stored.getHeight());
		Bitmap shown = ((BitmapDrawable) lockScreenPicture().getDrawable()).getBitmap();
		assertEquals(30, shown.getWidth());
		assertEquals(20, shown.getHeight());
		// The point (15, 10) is the centre of the 30×20 photo.
		assertEquals(Color.MAGENTA, shown.getPixel(15, 10));
	}

	@Test
	public void aPhotoFourTimesTheScreensSizeIsStoredAtTheScreensSize() throws Exception {
		WallpaperSetActivity screen = Screens.fromMainPage(R.id.wallpaper, WallpaperSetActivity.class);
		DisplayMetrics screenSize = screen.getResources().getDisplayMetrics();
		screen.findViewById(R.id.gall).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// The photo is four times the screen in each dimension, and the stored copy must equal the
		// screen exactly. For example, on a 480×800 screen, 1920×3200 must come back as 480×800.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(photo(4 * screenSize.widthPixels, 4 * screenSize.heightPixels)));
		Bitmap stored = MainlockScreen.decodeBitmap(prefs.getString("bgg", ""));
		assertEquals(screenSize.widthPixels, stored.getWidth());
		assertEquals(screenSize.heightPixels, stored.getHeight());
	}
}
