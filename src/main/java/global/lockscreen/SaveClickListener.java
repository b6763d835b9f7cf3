package global.lockscreen;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {

	final PasswordActivity activity;
	final EditText enteredPin;
	final EditText confirmedPin;
	final Dialog dialog;

	SaveClickListener(PasswordActivity activity, EditText enteredPin,
			EditText confirmedPin, Dialog dialog) {
		this.activity = activity;
		this.enteredPin = enteredPin;
		this.confirmedPin = confirmedPin;
		this.dialog = dialog;
	}

	/**
	 * Stores the PIN under "p" and switches to PIN mode ("2" = 1) only when both fields hold the
	 * same four digits; otherwise the dialog stays open.
	 */
	public void onClick(View view) {
		String pin = enteredPin.getText().toString();
		// matches tests the whole string, so "12345" or " 1234" fail.
		if (!pin.matches("[0-9]{4}")) {
			Toast.makeText(activity, "The PIN must be four digits", Toast.LENGTH_SHORT).show();
		} else if (!pin.equals(confirmedPin.getText().toString())) {
			Toast.makeText(activity, "The two PINs are not the same", Toast.LENGTH_SHORT).show();
		} else {
			// The editor belongs to the activity and is shared with the other listeners that write
			// to it.
			this.activity.prefsEditor.putString("p", pin);
			this.activity.prefsEditor.putInt("2", 1);
			// commit runs before dismiss, so the PIN and mode are stored even if the activity ends
			// next.
			this.activity.prefsEditor.commit();
			dialog.dismiss();
		}
	}
}
