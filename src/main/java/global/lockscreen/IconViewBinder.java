package global.lockscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.squareup.picasso.Picasso;

/**
 * Loads an app icon from its URL into the list's image view; other views bind as usual.
 */
class IconViewBinder implements SimpleAdapter.ViewBinder {

	public boolean setViewValue(View view, Object data, String textRepresentation) {
		// Every ImageView gets Picasso loading the value's text as a URL; true stops SimpleAdapter
		// binding it again.
		if (view instanceof ImageView) {
			Picasso.with(view.getContext()).load(textRepresentation).into((ImageView) view);
			return true;
		}
		return false;
	}
}
