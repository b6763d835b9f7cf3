package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** What the tests do as the host and as the user: start screens, turn the screen on, touch. */
final class Screens {

	/** Frames come as the clock moves on, as on a device; the lock screen's animations never end. */
	static void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	/** Moves the clock on, running what falls due on the main thread. */
	static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits for background work (server calls) to come back to the main thread. */
	static void settle() throws InterruptedException {
		// Thirty rounds of 50 ms pass 1.5 s on both the looper clock and the wall clock.
		for (int i = 0; i < 30; i++) {
			pass(50);
			// Looper time alone does not wait for other threads. The real sleep lets server calls
			// come back.
			Thread.sleep(50);
		}
	}

	static MainPage mainPage() {
		// ACTION_MAIN is what a launcher sends.
		return Robolectric.buildActivity(MainPage.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	}

	/** Opens a screen from its MainPage button, as the user does. */
	static <T extends Activity> T fromMainPage(int button, Class<T> type) {
		MainPage mainPage = mainPage();
		mainPage.findViewById(button).performClick();
		return next(mainPage, type);
	}

	/** Starts the screen that `from` asked for, as the system does, checking that it is `type`. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// This lets work the new screen posted on start run before it is used.
		pass(100);
		return activity;
	}

	/** Turns the screen on as ReceiverClass hears it; the lock screen it opens, or null. */
	static MainlockScreen screenOn() {
		// Each media source is given a 100 ms length and no preparation delay, so the unlock sound
		// can play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		new ReceiverClass().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
		ComponentName lock = new ComponentName(RuntimeEnvironment.getApplication(), MainlockScreen.class);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Other screens started earlier are skipped until the lock screen's intent is found. The
		// result is null if none was started.
		while (intent != null && !lock.equals(intent.getComponent()))
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null)
			return null;
		MainlockScreen lockScreen = Robolectric.buildActivity(MainlockScreen.class, intent).setup().get();
		pass(100);
		return lockScreen;
	}

	/** Draws a pattern through the given cells (row * 3 + column) with one finger. */
	static void draw(View patternView, int... cells) {
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			// x and y are the cell centre. Cell 5 is column 2 and row 1, so it is hit at (2.5·w/3,
			// 1.5·h/3).
			float x = (cells[i] % 3 + 0.5f) * patternView.getWidth() / 3;
			float y = (cells[i] / 3 + 0.5f) * patternView.getHeight() / 3;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			patternView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
			// The finger lifts on the last cell, which ends the drawing.
			if (i == cells.length - 1)
				patternView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
		}
	}
}
