/*
 * Formats the current time on the UI thread and writes it to three labels, following the lock
 * screen's boolean preference "format". True gives 24-hour text with a blank AM/PM label, and
 * false gives 12-hour text plus the marker.
 */
package global.lockscreen;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class ClockUpdateRunnable implements Runnable {
		ClockUpdateRunnable(ClockTickThread clockTickThread , TextView ampmLabel, TextView timeLabel,
				TextView dateLabel) {
			this.tickThread = clockTickThread;
			this.ampmLabel = ampmLabel;
			this.timeLabel = timeLabel;
			this.dateLabel = dateLabel;
		}

		protected final ClockTickThread tickThread;

		private final TextView ampmLabel;
		private final TextView timeLabel;
		private final TextView dateLabel;

		@Override
		public void run() {
			Calendar calendar = Calendar.getInstance();
			Date date = calendar.getTime();
			SimpleDateFormat timeDateFormat;
			if (tickThread.lockScreen.prefs.getBoolean("format", false)) {
				// kk counts hours 1 to 24, so five past midnight shows as 24:05, not 00:05.
				timeDateFormat = new SimpleDateFormat("kk:mm");
			} else {
				timeDateFormat = new SimpleDateFormat("hh:mm");
			}
			String time = timeDateFormat.format(date);

			// Day name, then day, month abbreviation and year, joined by colons.
			String date2 = new SimpleDateFormat("EEEE dd:MMM:yyyy").format(date);
			String ampm = new SimpleDateFormat("a").format(date);
			if (tickThread.lockScreen.prefs.getBoolean("format", false)) {
				ampmLabel.setText("");
			} else {
				ampmLabel.setText(ampm);
			}
			timeLabel.setText(time);
			dateLabel.setText(date2);
		}

	}
