package global.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The app's start: Robolectric is its host here. This does the host's part and no more: it
 * starts the app server replacement, launches MainPage as the launcher does, lets its background
 * loads finish and prints the screen; then it turns the screen off and on as a device does, so
 * that ServiceClass's receiver opens the lock screen, and prints that too. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppHost {

	@Test
	public void start() throws Exception {
		// Screen frames come as the clock moves on, as on a device, and not all at once.
		ShadowChoreographer.setPaused(true);
		AppServer server = AppServer.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Built from the manifest's launcher entry, so MainPage starts with the same intent a
			// launcher would send.
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			MainPage mainPage = Robolectric.buildActivity(MainPage.class, launch).setup().get();
			settle();
			print("Main page", mainPage.getWindow().getDecorView(), 0);

			// Robolectric does not run a started service by itself, so it is built here from the
			// intent MainPage asked for. Its receiver only hears the screen broadcasts after
			// startCommand.
			Robolectric.buildService(ServiceClass.class, shadowOf(app).getNextStartedService())
					.create().startCommand(0, 1);
			// Off, then on, in the order a device sends them.
			app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
			app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
			settle();
			// This is only the intent the receiver asked for. The lock screen appears only once it
			// is built from it below.
			Intent lock = shadowOf(app).getNextStartedActivity();
			MainlockScreen lockScreen = Robolectric.buildActivity(MainlockScreen.class, lock).setup().get();
			settle();
			print("Lock screen", lockScreen.rootLayout, 0);
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper for two seconds while background work (loads, images) comes back. */
	static void settle() throws InterruptedException {
		// Forty rounds of 50 ms pass two seconds on both the looper clock and the wall clock. The
		// real sleep lets background threads finish and post back.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	static void print(String title, View view, int depth) {
		if (depth == 0)
			System.out.println("== " + title);
		// A hidden view and everything under it are left out.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// A view without an id has no resource name to look up, so only positive ids are named.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(title, ((ViewGroup) view).getChildAt(i), depth + 1);
	}
}
