/*
 * Builds each grid in code from AppData's slide or wallpaper arrays, chosen by the "page"
 * argument. On a tap it stores the position in AppData.themeIndex and then opens
 * Themeselectactivity or WallpaperActivity; that static field is how the next screen learns which
 * theme was chosen.
 */
package global.lockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * One page of the theme browser: a grid of the eight theme previews. Argument "page" 0 shows the
 * themes, 1 the wallpapers.
 */
public class ThemeGridFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * The page goes into the arguments Bundle rather than a field, so it survives when the system
	 * recreates the fragment.
	 */
	static ThemeGridFragment newInstance(int page) {
		ThemeGridFragment fragment = new ThemeGridFragment();
		Bundle args = new Bundle();
		args.putInt("page", page);
		fragment.setArguments(args);
		return fragment;
	}

	int page() {
		return getArguments().getInt("page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(2);
		grid.setAdapter(new ThemePreviewAdapter(getActivity(),
				page() == 0 ? AppData.slideResIds : AppData.wallpaperResIds));
		grid.setOnItemClickListener(this);
		return grid;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before startActivity, so the index is already in place when the next screen is
		// created.
		AppData.themeIndex = position;
		startActivity(new Intent(getActivity(),
				page() == 0 ? Themeselectactivity.class : WallpaperActivity.class));
	}
}
