package global.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainPage activity;

	GridItemClickListener(MainPage activity) {
		this.activity = activity;
	}

	/**
	 * Opens the link of the tapped app of itemsOne; a failure leaves the click with no effect.
	 */
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		try {
			// position indexes itemsOne directly, so this only fits a grid whose adapter shows
			// that list in the same order.
			Uri uri = Uri.parse(MainPage.itemsOne
					.get(position).get(MainPage.appLinkKey).toString());
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
		}
	}
}
