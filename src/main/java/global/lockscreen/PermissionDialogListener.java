package global.lockscreen;

import android.content.DialogInterface;

/**
 * The permission rationale dialog: OK asks for the permissions again, Cancel closes the dialog.
 */
class PermissionDialogListener implements DialogInterface.OnClickListener {
		PermissionDialogListener(MainPage activity) {
			super();
			this.mainPage = activity;
		}

		protected final MainPage mainPage;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Only the positive button asks again; any other button just dismisses.
			if (which == DialogInterface.BUTTON_POSITIVE) {
				mainPage.checkPermissions();
			} else {
				dialog.dismiss();
			}
		}
	}
