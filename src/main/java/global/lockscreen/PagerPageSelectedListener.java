/*
 * Reacts when the lock pager settles on a page. On page 0 with preference "2" set to 2, swiping is
 * turned off. With it at 0, the screen unlocks at once, after an optional 200 ms vibration and
 * sound, by removing the root layout and finishing the activity.
 */
package global.lockscreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class PagerPageSelectedListener extends SimpleOnPageChangeListener {
		PagerPageSelectedListener(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);

			if (position == 0 && lockScreen.prefs.getInt("2", 0) == 2) {
				lockScreen.pager.setPagingEnabled(false);
			}
			
			if (lockScreen.prefs.getInt("2", 0) == 0 && position == 0) {
				if(lockScreen.prefs.getBoolean("vib", true)) {
					Vibrator v = (Vibrator) lockScreen.getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(200);
				}
				if(lockScreen.prefs.getBoolean("sound", true)) {
					MediaPlayer mplayer = MediaPlayer.create(lockScreen.getBaseContext(), R.raw.a);
					// Releasing on completion frees the player after its single play.
					mplayer.setOnCompletionListener(MediaPlayer::release);
					mplayer.start();
				}
				lockScreen.windowManager.removeView(lockScreen.rootLayout);
				lockScreen.finish();
			}
		}
	}
