/*
 * Drives MainlockScreen as Screens.screenOn opens it, with preferences written straight into the
 * default SharedPreferences before each screen opens, and checks the clock text, swipe, PIN and
 * pattern unlocking, the reaction to a ringing call, and what stops after the activity is
 * destroyed. Time moves only when Screens.pass or Screens.settle advance the main looper, so
 * checks on delayed resets, such as error text clearing, rely on settle running long enough. The
 * static helpers hash, showsClock, pixelBetweenFirstCells and assertUnlocked are package-visible
 * because SettingsTest reuses them.
 */
package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The lock screen as ReceiverClass opens it when the screen turns on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The tests and the screens share this store, so a value committed here before
	 * Screens.screenOn is what the lock screen is expected to follow.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void setUp() {
		// With frames paused, animation frames run only as Screens.pass moves the clock; Screens
		// notes that the lock screen's animations never end.
		Screens.pauseFrames();
	}

	@Test
	public void opensOnScreenOnOnlyWhileLockIsOn() {
		// Page 1 is where the lock screen starts; page 0 is the unlock side used by the other
		// tests.
		MainlockScreen lockScreen = Screens.screenOn();
		assertTrue(lockScreen.rootLayout.isAttachedToWindow());
		assertEquals(1, lockScreen.pager.getCurrentItem());
		// With "lock" off, Screens.screenOn finds no MainlockScreen among the started activities
		// and returns null.
		prefs.edit().putBoolean("lock", false).commit();
		assertNull(Screens.screenOn());
	}

	@Test
	public void clockShowsTimeAndDateInTheChosenFormatAndTicks() throws Exception {
		// false is checked first and then true, so both clock formats are covered against a fresh
		// lock screen each time.
		for (boolean format : new boolean[] { false, true }) {
			prefs.edit().putBoolean("format", format).commit();
			View root = Screens.screenOn().rootLayout;
			showsClock(root, format);
			// Overwriting the three texts with "-" means that passing the second showsClock proves
			// the clock rewrote them during settle, rather than leaving the first values in place.
			for (int id : new int[] { R.id.textView1, R.id.textView2, R.id.textView5 })
				((TextView) root.findViewById(id)).setText("-");
			Screens.settle();
			showsClock(root, format);
		}
	}

	/**
	 * With format true, textView1 uses "kk:mm" (hours 1 to 24) and textView5 stays empty; with
	 * false it uses "hh:mm" plus the AM/PM marker. At 14:05, true shows "14:05" and "", while
	 * false shows "02:05" and "PM".
	 */
	static void showsClock(View root, boolean format) {
		shows(root, R.id.textView1, format ? "kk:mm" : "hh:mm");
		shows(root, R.id.textView2, "EEEE dd:MMM:yyyy");
		shows(root, R.id.textView5, format ? "" : "a");
	}

	@Test
	public void swipingToPageZeroUnlocksInModeZero() {
		// One-element array so the lambda can count each MediaPlayer the shadow creates.
		int[] sounds = { 0 };
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds[0]++);
		MainlockScreen lockScreen = Screens.screenOn();
		// No "2" mode is stored, so reaching page 0 alone is expected to unlock, with a 200 ms
		// vibration and one player created.
		lockScreen.pager.setCurrentItem(0);
		assertUnlocked(lockScreen);
		assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(1, sounds[0]);
	}

	@Test
	public void pinPadUnlocksOnlyWithTheSavedPin() throws Exception {
		// "2" set to 1 selects the PIN pad, checked against "1234" under "p".
		prefs.edit().putInt("2", 1).putString("p", "1234").commit();
		MainlockScreen lockScreen = Screens.screenOn();
		View root = lockScreen.rootLayout;
		lockScreen.pager.setCurrentItem(0);
		Screens.pass(100);
		// Two digits and one delete leave the first box masked as "8" and the second empty.
		press(root, R.id.button1, R.id.button2, R.id.buttonDeleteBack);
		assertEquals("8", text(root, R.id.pinBox0));
		assertEquals("", text(root, R.id.pinBox1));
		// The first delete clears the last digit; a delete on empty input sends the pager back to
		// page 1.
		press(root, R.id.buttonDeleteBack, R.id.buttonDeleteBack);
		assertEquals(1, lockScreen.pager.getCurrentItem());

		lockScreen.pager.setCurrentItem(0);
		// A wrong entry shows wrong_pin while the boxes stay filled; after settle both the message
		// and the boxes clear, so the correct four digits can be entered fresh.
		press(root, R.id.button1, R.id.button2, R.id.button3, R.id.button5, R.id.button9);
		assertEquals(app.getString(R.string.wrong_pin), text(root, R.id.statusMessage));
		assertEquals("8", text(root, R.id.pinBox3));
		Screens.settle();
		assertEquals("", text(root, R.id.statusMessage));
		assertEquals("", text(root, R.id.pinBox3));
		press(root, R.id.button1, R.id.button2, R.id.button3, R.id.button4);
		assertUnlocked(lockScreen);
	}

	@Test
	public void patternUnlocksOnlyWithTheSavedOne() throws Exception {
		// "2" set to 2 selects the pattern, checked against the hash of cells 0, 1, 2, 5: the top
		// row and then the middle right cell.
		prefs.edit().putInt("2", 2).putString("pass", hash(0, 1, 2, 5)).commit();
		MainlockScreen lockScreen = Screens.screenOn();
		View root = lockScreen.rootLayout;
		lockScreen.pager.setCurrentItem(0);
		Screens.pass(100);
		View patternView = root.findViewById(R.id.lock_pattern_view);
		// A three-cell drawing is rejected: wrong_pattern is shown and the line between cells 0
		// and 1 is drawn in red.
		Screens.draw(patternView, 0, 1, 2);
		assertEquals(app.getString(R.string.wrong_pattern), text(root, R.id.error));
		assertEquals(Color.RED, pixelBetweenFirstCells(patternView));
		Screens.settle();
		assertEquals("", text(root, R.id.error));
		// A four-cell drawing that differs is also rejected, and the screen stays attached.
		Screens.draw(patternView, 0, 3, 6, 7);
		assertEquals(app.getString(R.string.wrong_pattern), text(root, R.id.error));
		assertTrue(lockScreen.rootLayout.isAttachedToWindow());
		Screens.settle();
		assertEquals("", text(root, R.id.error));

		// On the pattern page buttonDeleteBack returns the pager to page 1, so the unlock side has
		// to be reached again.
		root.findViewById(R.id.buttonDeleteBack).performClick();
		assertEquals(1, lockScreen.pager.getCurrentItem());
		lockScreen.pager.setCurrentItem(0);
		Screens.pass(100);
		Screens.draw(patternView, 0, 1, 2, 5);
		assertUnlocked(lockScreen);
	}

	@Test
	public void aRingingCallTakesTheLockScreenAway() {
		MainlockScreen lockScreen = Screens.screenOn();
		// Setting the shadow's call state to ringing notifies the registered call listeners; the
		// lock screen is expected to finish.
		shadowOf((TelephonyManager) lockScreen.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING, "");
		assertUnlocked(lockScreen);
	}

	@Test
	public void anUnlockedLockScreenStopsTickingAndHearsNoMoreCalls() throws Exception {
		// Sound is off because this activity is built directly, bypassing Screens.screenOn, which
		// is where the media info the shadow player needs is provided.
		prefs.edit().putBoolean("sound", false).commit();
		ActivityController<MainlockScreen> controller = Robolectric.buildActivity(MainlockScreen.class).setup();
		MainlockScreen lockScreen = controller.get();
		Screens.pass(100);
		lockScreen.pager.setCurrentItem(0);
		assertUnlocked(lockScreen);
		// Runs the rest of the lifecycle through destroy before checking that the clock and the
		// call listener have stopped.
		controller.pause().stop().destroy();

		TextView time = (TextView) lockScreen.rootLayout.findViewById(R.id.textView1);
		time.setText("-");
		// After settle the "-" must still be there, so no clock tick reaches a destroyed screen.
		Screens.settle();
		assertEquals("-", time.getText().toString());
		// The shadow's getListenersForFlags is called by reflection for LISTEN_CALL_STATE; an
		// empty result means the lock screen removed its call listener.
		Iterable<?> listeners = ReflectionHelpers.callInstanceMethod(
				shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)), "getListenersForFlags",
				ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
		assertFalse(listeners.iterator().hasNext());
	}

	/**
	 * Maps each index to (row, column) as index / 3 and index % 3, the same numbering Screens.draw
	 * uses; 5 becomes (1, 2).
	 */
	static String hash(int... cells) {
		List<PatternCell> pattern = new ArrayList<>();
		for (int cell : cells)
			pattern.add(new PatternCell(cell / 3, cell % 3));
		return PatternHasher.hashPattern(pattern);
	}

	/** The colour drawn halfway between cells 0 and 1. */
	static int pixelBetweenFirstCells(View patternView) {
		// Cell centres lie at one sixth and one half of the width, so halfway between cells 0 and
		// 1 is width / 3, and height / 6 is the top row's centre. On a 300 x 300 view this samples
		// (100, 50).
		Bitmap bitmap = Bitmap.createBitmap(patternView.getWidth(), patternView.getHeight(), Bitmap.Config.ARGB_8888);
		patternView.draw(new Canvas(bitmap));
		return bitmap.getPixel(patternView.getWidth() / 3, patternView.getHeight() / 6);
	}

	static void assertUnlocked(MainlockScreen lockScreen) {
		// The clock is moved on first so that a posted finish and view removal have run; unlocked
		// means both detached and finishing.
		Screens.pass(100);
		assertFalse(lockScreen.rootLayout.isAttachedToWindow());
		assertTrue(lockScreen.isFinishing());
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Shows the time in `pattern`, now or a few seconds ago. */
	static void shows(View root, int id, String pattern) {
		// Accepts the current time or the time ten seconds earlier, so a minute or day rolling
		// over between the screen setting its text and this check does not fail the test.
		long now = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String shown = text(root, id);
		assertTrue(shown, shown.equals(format.format(new Date(now - 10000))) || shown.equals(format.format(new Date(now))));
	}

	/**
	 * Clicks the buttons in the given order, one click per id.
	 */
	static void press(View root, int... buttons) {
		for (int id : buttons)
			root.findViewById(id).performClick();
	}
}
