/*
 * Waits about one second off the UI thread, in two 500 ms sleeps. Then, on the UI thread, it
 * clears the status message, the four PIN boxes and the entered PIN, and unlocks input.
 */
package global.lockscreen;

import android.os.AsyncTask;

class PinResetTask extends AsyncTask<String, Void, String> {
		PinResetTask(MainlockScreen mainlockScreen) {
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

		protected void resetPinEntry(String result) {
			lockScreen.statusMessage.setText("");
			// Exactly four boxes are cleared, so pinBoxes must hold at least four entries.
			lockScreen.pinBoxes[0].setText("");
			lockScreen.pinBoxes[1].setText("");
			lockScreen.pinBoxes[2].setText("");
			lockScreen.pinBoxes[3].setText("");
			lockScreen.enteredPin = "";
			// Clearing inputLocked lets backspace clicks take effect again.
			lockScreen.inputLocked = false;
		}

		@Override
		protected void onPostExecute(String result) {
			resetPinEntry(result);
		}
	}
