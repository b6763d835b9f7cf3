/*
 * Supplies ThemeGridFragment's grid with one preview per id in the array it was given, using the
 * position as both array index and item id.
 */
package global.lockscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid cells for ThemeGridFragment: one ImageView per drawable id.
 */
class ThemePreviewAdapter extends BaseAdapter {

	final Context context;
	final int[] resIds;

	ThemePreviewAdapter(Context context, int[] resIds) {
		this.context = context;
		this.resIds = resIds;
	}

	@Override
	public int getCount() {
		return resIds.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is needed, because ThemeGridFragment acts on the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each cell is a fixed 400px tall and uses FIT_CENTER, so the whole preview shows scaled
		// down rather than cropped.
		ImageView image = new ImageView(context);
		image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(resIds[position]);
		return image;
	}
}
