/*
 * Opens PasswordActivity from MainPage's password button, saves a PIN through its dialog or a
 * pattern through LockPatternActivity, then turns the screen on and checks that the lock screen
 * accepts what was saved. Each call to savePin clicks the PIN button first and then takes the
 * latest dialog, so it always fills the dialog it has just opened. assertUnlocked makes the same
 * check as the one in LockScreenTest.
 */
package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The PIN, pattern and security screen, as MainPage opens it, and the lock screen it sets up. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void setUp() {
		Screens.pauseFrames();
	}

	/**
	 * The dialog is returned so callers can see whether the entry was accepted, in which case the
	 * dialog closes, or rejected, in which case it stays showing.
	 */
	static Dialog savePin(PasswordActivity screen, String pin, String again) {
		screen.findViewById(R.id.passw).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText(pin);
		((EditText) dialog.findViewById(R.id.editText2)).setText(again);
		dialog.findViewById(R.id.save).performClick();
		return dialog;
	}

	static void assertUnlocked(MainlockScreen lockScreen) {
		Screens.pass(100);
		assertFalse(lockScreen.rootLayout.isAttachedToWindow());
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void pinSavedHereUnlocksTheLockScreen() {
		// A four-digit PIN typed twice closes the dialog.
		assertFalse(savePin(Screens.fromMainPage(R.id.password, PasswordActivity.class), "2580", "2580").isShowing());

		MainlockScreen lockScreen = Screens.screenOn();
		lockScreen.pager.setCurrentItem(0);
		Screens.pass(100);
		assertTrue(lockScreen.rootLayout.isAttachedToWindow());
		// Digits 2, 5, 8, 0 are looked up through the pager, which holds the PIN pad on page 0.
		int[] digits = { R.id.button2, R.id.button5, R.id.button8, R.id.button0 };
		for (int digit : digits)
			lockScreen.pager.findViewById(digit).performClick();
		assertUnlocked(lockScreen);
	}

	@Test
	public void shortOrMismatchedPinIsNotSaved() {
		PasswordActivity screen = Screens.fromMainPage(R.id.password, PasswordActivity.class);
		// A valid PIN is saved first, so the failed attempts that follow can be seen to leave "p"
		// at "1234".
		savePin(screen, "1234", "1234");
		// A three-digit PIN keeps the dialog open.
		Dialog dialog = savePin(screen, "123", "123");
		assertTrue(dialog.isShowing());
		assertEquals("1234", prefs.getString("p", null));

		// Two PINs that differ also keep the dialog open.
		dialog = savePin(screen, "5678", "5687");
		assertTrue(dialog.isShowing());
		assertEquals("1234", prefs.getString("p", null));

		// A saved PIN is shown again when the dialog opens.
		screen.findViewById(R.id.passw).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("1234", ((EditText) dialog.findViewById(R.id.editText1)).getText().toString());
		assertEquals("1234", ((EditText) dialog.findViewById(R.id.editText2)).getText().toString());
	}

	@Test
	public void patternDrawnTwiceUnlocksWhileShortOrDifferingDrawingsSaveNothing() {
		PasswordActivity screen = Screens.fromMainPage(R.id.password, PasswordActivity.class);
		screen.findViewById(R.id.pattern).performClick();
		LockPatternActivity maker = Screens.next(screen, LockPatternActivity.class);
		View patternView = maker.findViewById(R.id.lock_pattern_view);
		// A first drawing and a differing second one store nothing under "pass", and the maker
		// stays open.
		Screens.draw(patternView, 0, 1, 2, 5);
		Screens.draw(patternView, 0, 3, 6, 7);
		assertFalse(prefs.contains("pass"));
		assertFalse(maker.isFinishing());

		// After the mismatch the next drawing is a new first one; a short one does not count.
		Screens.draw(patternView, 0, 3, 6, 7);
		Screens.draw(patternView, 0, 3, 6);
		Screens.draw(patternView, 0, 3, 6, 7);
		assertEquals(2, prefs.getInt("2", 0));
		assertTrue(maker.isFinishing());

		MainlockScreen lockScreen = Screens.screenOn();
		// The cells drawn on the maker must unlock the lock screen.
		Screens.draw(lockScreen.patternView, 0, 3, 6, 7);
		assertUnlocked(lockScreen);
	}

	@Test
	public void securityBringsBackTheSwipeUnlock() {
		PasswordActivity screen = Screens.fromMainPage(R.id.password, PasswordActivity.class);
		savePin(screen, "1234", "1234");
		// After a PIN has been saved, the security button brings back the swipe unlock, so
		// reaching page 0 alone must unlock.
		screen.findViewById(R.id.security).performClick();

		MainlockScreen lockScreen = Screens.screenOn();
		lockScreen.pager.setCurrentItem(0);
		assertUnlocked(lockScreen);
	}
}
