/*
 * Finishes ThemeSetActivity on click, without writing the bitmap or theme preferences that the
 * apply button stores.
 */
package global.lockscreen;

import android.view.View;

class ThemeSetCloseListener implements View.OnClickListener {
	
	final ThemeSetActivity activity;

	ThemeSetCloseListener(ThemeSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
