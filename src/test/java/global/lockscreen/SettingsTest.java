/*
 * Checks SettingActivity against the five boolean preferences it controls and the lock screen
 * following them. SWITCHES, KEYS and DEFAULTS are parallel arrays in which index i pairs a switch
 * id with its preference key and with the value shown when nothing is stored, so all three must
 * keep the same order and length. The second test flips every switch once and then reads the
 * effects back on the lock screen, with the "lock" switch turned on again between the two steps.
 */
package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The settings screen as MainPage opens it, and the lock screen following what it stores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	/**
	 * R.id.c pairs with "lock", R.id.visb with "visbilty", and so on in order.
	 */
	private static final int[] SWITCHES = { R.id.c, R.id.visb, R.id.format, R.id.sound, R.id.vib };
	private static final String[] KEYS = { "lock", "visbilty", "format", "sound", "vib" };
	/** What each switch shows before anything is stored. */
	private static final boolean[] DEFAULTS = { true, true, false, true, true };

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void setUp() {
		Screens.pauseFrames();
	}

	@Test
	public void switchesShowTheStoredValuesAndBackCloses() {
		// Every key stores the opposite of its default, so a switch that showed only its default
		// would fail the check.
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < KEYS.length; i++)
			editor.putBoolean(KEYS[i], !DEFAULTS[i]);
		editor.commit();
		SettingActivity settings = Screens.fromMainPage(R.id.setting, SettingActivity.class);
		for (int i = 0; i < KEYS.length; i++)
			assertEquals(KEYS[i], !DEFAULTS[i], ((CompoundButton) settings.findViewById(SWITCHES[i])).isChecked());
		settings.findViewById(R.id.imgBack).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void turnedSwitchesAreStoredAndTheLockScreenFollowsThem() throws Exception {
		prefs.edit().putInt("2", 2).putString("pass", LockScreenTest.hash(0, 1, 2, 5)).commit();
		SettingActivity settings = Screens.fromMainPage(R.id.setting, SettingActivity.class);
		for (int i = 0; i < KEYS.length; i++) {
			// One click flips each switch away from its default; the store is read with the
			// default as fallback, so a missing write also fails.
			settings.findViewById(SWITCHES[i]).performClick();
			assertEquals(KEYS[i], !DEFAULTS[i], prefs.getBoolean(KEYS[i], DEFAULTS[i]));
		}
		// With "lock" off no lock screen opens, and clicking R.id.c again turns it back on for the
		// rest of the test.
		assertNull(Screens.screenOn());
		settings.findViewById(R.id.c).performClick();
		assertTrue(prefs.getBoolean("lock", false));

		int[] sounds = { 0 };
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds[0]++);
		MainlockScreen lockScreen = Screens.screenOn();
		View root = lockScreen.rootLayout;
		// "format" is now true, so the clock must use the 24-hour form.
		LockScreenTest.showsClock(root, true);
		lockScreen.pager.setCurrentItem(0);
		Screens.pass(100);
		View patternView = root.findViewById(R.id.lock_pattern_view);
		Screens.draw(patternView, 0, 1, 2);
		// With "visbilty" off, a rejected drawing leaves no visible line, unlike the red line
		// LockScreenTest expects.
		assertEquals(Color.TRANSPARENT, LockScreenTest.pixelBetweenFirstCells(patternView));
		Screens.draw(patternView, 0, 1, 2, 5);
		LockScreenTest.assertUnlocked(lockScreen);
		// With "vib" and "sound" off, unlocking neither vibrates nor creates a player.
		assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(0, sounds[0]);
	}
}
