/*
 * Runs as a started foreground service that registers a ReceiverClass at runtime for screen-on
 * broadcasts, and unregisters it in onDestroy.
 */
package global.lockscreen;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ServiceClass extends Service {

	private BroadcastReceiver screenReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {

		IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);

		screenReceiver = new ReceiverClass();

		registerReceiver(screenReceiver, screenStateFilter);

		super.onCreate();

	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Runs in the foreground under notification id 1, and START_STICKY asks the system to
		// recreate the service if it is killed.
		startForeground(1, new Notification());

		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {

		unregisterReceiver(screenReceiver);

		super.onDestroy();
	}
}
