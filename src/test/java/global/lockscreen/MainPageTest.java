/*
 * Runs MainPage against an AppServer started fresh for each test and stopped after it, checking
 * the app grid filled from the server, the name upload on first start, offline behaviour, the
 * native ad, the buttons, the exit screen, the permission prompt and the service MainPage starts.
 * Server answers come back on background threads, so tests that depend on server data call
 * Screens.settle before asserting. MainPage keeps its app lists in the static fields itemsOne and
 * itemsThree, which the tests read directly and compare against what the views show.
 */
package global.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
	AppServer server;
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Frames are paused before the server starts, so nothing the activity schedules runs until
		// a test moves the clock.
		Screens.pauseFrames();
		server = AppServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void gridShowsTheServersFirstSixAppsAndOpensTheTappedLink() throws Exception {
		MainPage mainPage = Screens.mainPage();
		Screens.settle();
		GridView grid = (GridView) mainPage.findViewById(R.id.gridView1);
		// After settle itemsOne holds six entries for the grid and itemsThree holds four, the
		// entries Exit_Activity shows later.
		assertEquals(6, MainPage.itemsOne.size());
		assertEquals(4, MainPage.itemsThree.size());
		// The splash image is hidden once online data has loaded.
		assertEquals(View.GONE, mainPage.findViewById(R.id.iv).getVisibility());
		// The cell is built through the adapter at position 2, and its name must match the
		// appNameKey value of the same itemsOne entry.
		View cell = grid.getAdapter().getView(2, null, grid);
		assertEquals(MainPage.itemsOne.get(2).get(MainPage.appNameKey),
				((TextView) cell.findViewById(R.id.appname)).getText().toString());

		// Tapping that cell starts ACTION_VIEW on the appLinkKey value of the entry.
		grid.performItemClick(cell, 2, 0);
		Intent opened = shadowOf(mainPage).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(MainPage.itemsOne.get(2).get(MainPage.appLinkKey), opened.getDataString());
	}

	@Test
	public void firstStartUploadsTheNameAndLaterStartsRegister() throws Exception {
		Screens.mainPage();
		Screens.settle();
		// The first start uploads the app name exactly once and logs nothing under "Registrar".
		assertEquals(1, server.names().size());
		assertEquals(app.getString(R.string.app_name), server.names().get(0));
		assertTrue(ShadowLog.getLogsForTag("Registrar").isEmpty());

		// A second MainPage uploads nothing more, but it does log under "Registrar".
		Screens.mainPage();
		Screens.settle();
		assertEquals(1, server.names().size());
		assertFalse(ShadowLog.getLogsForTag("Registrar").isEmpty());
	}

	@Test
	public void offlineShowsTheSplashAndAsksNoServer() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app treat itself as offline: the splash stays visible,
		// no ad title exists, gridView has no parent and the server receives no names.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainPage mainPage = Screens.mainPage();
		Screens.settle();
		assertEquals(View.VISIBLE, mainPage.findViewById(R.id.iv).getVisibility());
		assertNull(mainPage.findViewById(R.id.native_ad_title));
		assertNull(mainPage.gridView.getParent());
		assertTrue(server.names().isEmpty());
	}

	@Test
	public void nativeAdFillsTheAdUnit() {
		MainPage mainPage = Screens.mainPage();
		// 100 ms is enough for the ad, without waiting on the server; its media view is stretched
		// to the screen width in pixels.
		Screens.pass(100);
		TextView title = (TextView) mainPage.findViewById(R.id.native_ad_title);
		TextView body = (TextView) mainPage.findViewById(R.id.native_ad_body);
		assertFalse(title.getText().toString().isEmpty());
		assertFalse(body.getText().toString().isEmpty());
		assertEquals(app.getResources().getDisplayMetrics().widthPixels,
				mainPage.findViewById(R.id.native_ad_media).getLayoutParams().width);
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainPage mainPage = Screens.mainPage();
		// buttons and screens are parallel arrays: the button at index i must open the screen at
		// the same index.
		int[] buttons = { R.id.theme, R.id.password, R.id.wallpaper, R.id.setting, R.id.more };
		Class<?>[] screens = { Themeactivity.class, PasswordActivity.class, WallpaperSetActivity.class,
				SettingActivity.class, MainlockScreen.class };
		for (int i = 0; i < buttons.length; i++) {
			mainPage.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(mainPage).getNextStartedActivity().getComponent().getClassName());
		}
		// Rate opens the market page for this package.
		mainPage.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=global.lockscreen",
				shadowOf(mainPage).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOpensTheExitScreenWithTheRestOfTheApps() throws Exception {
		MainPage mainPage = Screens.mainPage();
		Screens.settle();
		// Back opens Exit_Activity, whose grid has exactly one cell per itemsThree entry.
		mainPage.onBackPressed();
		Exit_Activity exit = Screens.next(mainPage, Exit_Activity.class);
		GridView grid = (GridView) exit.findViewById(R.id.exitGrid);
		assertEquals(MainPage.itemsThree.size(), grid.getAdapter().getCount());

		// Clicking with a null view at position 1 must open the link of itemsThree entry 1.
		grid.performItemClick(null, 1, 0);
		assertEquals(MainPage.itemsThree.get(1).get(MainPage.appLinkKey),
				shadowOf(exit).getNextStartedActivity().getDataString());

		exit.findViewById(R.id.exit).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void missingPermissionsAreAskedForAgainFromTheRationale() {
		MainPage mainPage = Screens.mainPage();
		// Missing permissions show a toast and one request for all three permissions at once.
		assertEquals("Set Permssion First !", ShadowToast.getTextOfLatestToast());
		String[] asked = shadowOf(mainPage).getLastRequestedPermission().requestedPermissions;
		assertEquals(3, asked.length);

		// With a rationale due for READ_EXTERNAL_STORAGE and every permission denied, the result
		// handler shows a dialog.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
				Manifest.permission.READ_EXTERNAL_STORAGE, true);
		mainPage.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_DENIED,
				PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED });
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		Object firstRequest = shadowOf(mainPage).getLastRequestedPermission();
		new PermissionDialogListener(mainPage).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		// The positive button makes a new request; a different request object proves it was asked
		// for again.
		assertNotSame(firstRequest, shadowOf(mainPage).getLastRequestedPermission());
	}

	@Test
	public void theServiceItStartsOpensTheLockScreenWhenTheScreenTurnsOn() {
		Screens.mainPage();
		// The service is built from the intent MainPage started; only after its start command does
		// a SCREEN_ON broadcast lead to MainlockScreen being started.
		Robolectric.buildService(ServiceClass.class, shadowOf(app).getNextStartedService()).create()
				.startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		Screens.pass(100);
		assertEquals(MainlockScreen.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
