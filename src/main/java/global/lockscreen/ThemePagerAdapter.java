package global.lockscreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Two pages for the theme browser: page 0 lists the themes, page 1 the wallpapers.
 */
class ThemePagerAdapter extends FragmentPagerAdapter {

	ThemePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Only called when no fragment exists yet for the position, which becomes the grid's page
		// argument.
		return ThemeGridFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "Themes" : "Wallpapers";
	}
}
