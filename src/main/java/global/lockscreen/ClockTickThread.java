/*
 * Background loop that, once a second, posts a ClockUpdateRunnable to the lock screen's UI thread
 * to refresh the AM/PM, time and date labels, since Android views may only be touched on that
 * thread.
 */
package global.lockscreen;

import android.widget.TextView;

class ClockTickThread extends Thread {
		ClockTickThread(MainlockScreen mainlockScreen , TextView ampmLabel, TextView timeLabel,
				TextView dateLabel) {
			super();
			this.lockScreen = mainlockScreen;
			this.ampmLabel = ampmLabel;
			this.timeLabel = timeLabel;
			this.dateLabel = dateLabel;
		}

		protected final MainlockScreen lockScreen;

		private final TextView ampmLabel;
		private final TextView timeLabel;
		private final TextView dateLabel;

		@Override
		public void run() {
			while (!isInterrupted()) {
				try {
					Thread.sleep(1000);
					lockScreen.runOnUiThread(new ClockUpdateRunnable(this, ampmLabel, timeLabel,
							dateLabel));
				} catch (InterruptedException e) {
					// An interrupt during sleep clears the interrupted flag, so this break is what
					// ends the loop.
					break;
				}
			}
		}
	}
