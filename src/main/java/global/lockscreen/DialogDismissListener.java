/*
 * Click handler that dismisses the one dialog given to its constructor, whichever view was
 * clicked.
 */
package global.lockscreen;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	
	final Dialog dialog;


	DialogDismissListener ( Dialog dialog )
	{
		this.dialog = dialog;
	}
	
	public void onClick( View v )
	{
		dialog.dismiss();
	}

}
