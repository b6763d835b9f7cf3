/*
 * Opens the link of the tapped entry: it reads the value under MainPage.appLinkKey at that
 * position in MainPage.itemsThree and starts a view intent for it.
 */
package global.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ExitItemClickListener implements AdapterView.OnItemClickListener {
	
	final Exit_Activity activity;

	ExitItemClickListener(Exit_Activity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Any failure, such as a missing entry, a null link or no app for the URI, is ignored.
		try {
			Uri uri = Uri.parse(MainPage.itemsThree
					.get(position).get(MainPage.appLinkKey).toString());
			Intent intent = new Intent(Intent.ACTION_VIEW,
					uri);
			this.activity.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
