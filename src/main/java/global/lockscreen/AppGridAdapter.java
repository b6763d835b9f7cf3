/*
 * Supplies a grid with one view per app entry, each entry a map of strings keyed by names held on
 * the owning page. Every cell shows the entry's name and an icon that Picasso loads from the
 * entry's URL. The cell count is fixed and is not taken from the list.
 */
package global.lockscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class AppGridAdapter extends BaseAdapter { // --------> Custom ADAPTER

	Context context;

	LayoutInflater inflater;
	HashMap<String, String> currentItem = new HashMap<String, String>();

	ArrayList<HashMap<String, String>> items;

	public AppGridAdapter(MainPage activity,
			Context context, ArrayList items) {
		super();
		this.mainPage = activity;
		this.context = context;
		this.items = items;
	}
	
	protected final MainPage mainPage;

	@Override
	public int getCount() {
		// Fixed at six whatever the list size: with three entries, positions 3 to 5 throw in
		// items.get, fall into the empty catch, and show the bare inflated layout.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh view is inflated on every call, and convertView is not reused.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View itemView = inflater.inflate(R.layout.splash_adview_listitem,
				parent, false);
		
		try {
			currentItem = items.get(position);

			String iconUrl = currentItem.get(mainPage.appIconKey);

			TextView appname = (TextView) itemView.findViewById(R.id.appname);

			ImageView icon = (ImageView) itemView.findViewById(R.id.appicon);
			appname.setText(currentItem.get(mainPage.appNameKey));


				Picasso.with(mainPage.getApplicationContext()).load(iconUrl)
						.into(icon);
				
		} catch (Exception e) {
		}
		
		return itemView;
	}
}
