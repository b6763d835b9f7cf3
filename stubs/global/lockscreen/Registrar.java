// Stand-in for the push-message registration, whose service can't be had here; it only logs.
package global.lockscreen;

import android.content.Context;
import android.util.Log;

class Registrar {
	static void register(Context context) {
		Log.i("Registrar", "would register " + context.getPackageName() + " for push messages");
	}
}
