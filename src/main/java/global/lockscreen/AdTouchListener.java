package global.lockscreen;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Logs a touch on the native ad and leaves the touch to the ad.
 */
class AdTouchListener implements View.OnTouchListener {
		AdTouchListener(MainPage activity) {
			super();
			this.mainPage = activity;
		}

		protected final MainPage mainPage;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Log.d("NativeAd", "Ad touched");
			// Returning false leaves the event unconsumed, so the ad view still handles the tap.
			return false;
		}
	}
