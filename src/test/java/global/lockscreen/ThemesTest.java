/*
 * Opens Themeactivity from MainPage and walks its two tabs: a theme tile leads through
 * Themeselectactivity's gallery pick to ThemeSetActivity, and a wallpaper tile leads to
 * WallpaperActivity. Both paths store a picture as a string under "bgg" and set "bg" (123 after a
 * theme, 1234 after a wallpaper). The tests decode that string with MainlockScreen.decodeBitmap
 * and compare it with the picture the lock screen shows after Screens.screenOn. Photos for the
 * gallery pick come from WallpaperTest.photo and WallpaperTest.notAnImage.
 */
package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The theme browser, as MainPage opens it: themes made with a photo, and wallpapers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void setUp() {
		Screens.pauseFrames();
	}

	static void tapGridItem(Themeactivity screen, int page, int position) {
		// Pager pages are looked up by the "android:switcher:<pager id>:<page>" tag that
		// FragmentPagerAdapter gives them; the grid is the first child of the page's root view.
		ViewGroup view = (ViewGroup) screen.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
		GridView grid = (GridView) view.getChildAt(0);
		// The cell view is built through the adapter and clicked with its position, which is also
		// passed as the id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	static Bitmap stored(SharedPreferences prefs) {
		// The stored string is decoded with the lock screen's own decoder, so both sides read the
		// same bytes.
		return MainlockScreen.decodeBitmap(prefs.getString("bgg", ""));
	}

	static Bitmap lockScreenPicture(MainlockScreen lockScreen) {
		return ((BitmapDrawable) ((ImageView) lockScreen.rootLayout.findViewById(R.id.picture))
				.getDrawable()).getBitmap();
	}

	static void touch(View view, int action, float x, float y) {
		long time = SystemClock.uptimeMillis();
		// A single event with equal down and event times, enough for the editor's drag handling.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	@Test
	public void eachThemeMadeWithAPhotoIsShownWithItsPinPad() throws Exception {
		// pads[n] is the PIN-pad layout theme n must show; the order is not numeric, since
		// fragmenttab3 comes first and fragmenttab1 second.
		int[] pads = { R.layout.fragmenttab3, R.layout.fragmenttab1, R.layout.fragmenttab4, R.layout.fragmenttab5,
				R.layout.fragmenttab6, R.layout.fragmenttab7, R.layout.fragmenttab8, R.layout.fragmenttab9 };
		Themeactivity screen = Screens.fromMainPage(R.id.theme, Themeactivity.class);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
		// Lowercased so that tab text shown in capitals still matches.
		assertEquals("themes", ((TextView) tabs.getChildAt(0)).getText().toString().toLowerCase());
		assertEquals("wallpapers", ((TextView) tabs.getChildAt(1)).getText().toString().toLowerCase());

		for (int n = 0; n < pads.length; n++) {
			tapGridItem(screen, 0, n);
			Themeselectactivity select = Screens.next(screen, Themeselectactivity.class);
			select.findViewById(R.id.opengallary).performClick();
			ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
			assertEquals(1, pick.requestCode);
			shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK,
					new Intent().setData(WallpaperTest.photo(n % 2 == 0 ? 60 : 40, 50)));
			ThemeSetActivity editor = Screens.next(select, ThemeSetActivity.class);

			View photo = editor.findViewById(R.id.imgView_frontImage);
			// A drag from (10, 10) to (40, 30) moves the photo by (30, 20).
			touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
			touch(photo, MotionEvent.ACTION_MOVE, 40, 30);
			touch(photo, MotionEvent.ACTION_UP, 40, 30);
			assertEquals(30, photo.getTranslationX(), 0.01);
			assertEquals(20, photo.getTranslationY(), 0.01);

			editor.findViewById(R.id.btn_save).performClick();
			assertEquals(123, prefs.getInt("bg", 0));
			assertEquals(n, prefs.getInt("theme", -1));
			View frame = editor.findViewById(R.id.rel_photoframe);
			Bitmap stored = stored(prefs);
			// The stored picture matches the frame's size, and its centre pixel is magenta.
			assertEquals(frame.getWidth(), stored.getWidth());
			assertEquals(frame.getHeight(), stored.getHeight());
			assertEquals(Color.MAGENTA, stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2));

			MainlockScreen lockScreen = Screens.screenOn();
			assertTrue(lockScreenPicture(lockScreen).sameAs(stored));
			View pad = lockScreen.pager.findViewById(R.id.lt);
			// Climbs from R.id.lt up to the pager's direct child, the page, whose background is
			// compared with a fresh inflation of pads[n].
			while (pad.getParent() != lockScreen.pager)
				pad = (View) pad.getParent();
			View expected = LayoutInflater.from(screen).inflate(pads[n], null);
			assertEquals(((ColorDrawable) expected.getBackground()).getColor(),
					((ColorDrawable) pad.getBackground()).getColor());
		}
	}

	@Test
	public void aPickThatIsNoImageKeepsTheThemeScreenOpen() throws Exception {
		Themeactivity screen = Screens.fromMainPage(R.id.theme, Themeactivity.class);
		tapGridItem(screen, 0, 0);
		Themeselectactivity select = Screens.next(screen, Themeselectactivity.class);
		select.findViewById(R.id.opengallary).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
		// Clears earlier starts so that a null next activity shows the bad pick started nothing.
		shadowOf(select).clearNextStartedActivities();
		shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(WallpaperTest.notAnImage()));
		assertNull(shadowOf(select).getNextStartedActivity());
		assertFalse(select.isFinishing());
	}

	@Test
	public void wallpaperSetHereIsShownOnTheLockScreen() {
		Themeactivity screen = Screens.fromMainPage(R.id.theme, Themeactivity.class);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
		// Tapping the second tab scrolls the pager; a full second lets it reach page 1.
		tabs.getChildAt(1).performClick();
		Screens.pass(1000);
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());

		tapGridItem(screen, 1, 5);
		WallpaperActivity wallpaper = Screens.next(screen, WallpaperActivity.class);
		wallpaper.findViewById(R.id.setwall).performClick();
		assertEquals(1234, prefs.getInt("bg", 0));
		Bitmap stored = stored(prefs);
		assertEquals(wallpaper.findViewById(R.id.wallpaperimage).getWidth(), stored.getWidth());
		// The top-left pixel of wallpaper5, the resource behind tile 5, must equal the stored
		// picture's centre pixel.
		int colour = BitmapFactory.decodeResource(screen.getResources(), R.drawable.wallpaper5).getPixel(0, 0);
		assertEquals(colour, stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2));
		assertTrue(lockScreenPicture(Screens.screenOn()).sameAs(stored));
	}
}
