/*
 * Waits about one second in the background, in two 500 ms sleeps, then blanks the lock screen's
 * error text on the UI thread.
 */
package global.lockscreen;

import android.os.AsyncTask;

class TextClearTask extends AsyncTask<String, Void, String> {
		TextClearTask(MainlockScreen mainlockScreen) {
			super();
			this.lockScreen = mainlockScreen;
		}

		protected final MainlockScreen lockScreen;

		@Override
		protected void onPreExecute() {

		}

		protected String simulateWork(String... params) {
			final int totalProgressTime = 2;
			for(int i=0; i < totalProgressTime; i++) {
				try {
					// An interrupt cuts only the current sleep short; the loop goes on and the
					// label is still cleared.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return "Executed";
		}

		@Override
		protected String doInBackground(String... params) {
			return simulateWork(params);
		}

		protected void updateProgress(Void... progValues) {

		}

		@Override
		protected void onProgressUpdate(Void... progValues) {
			updateProgress(progValues);
		}

		protected void clearLabel(String result) {
			lockScreen.errorText.setText("");
		}

		@Override
		protected void onPostExecute(String result) {
			clearLabel(result);
		}
	}
