/*
 * Hosts the theme browser: a back button, an optional banner ad and a tabbed pager of theme pages.
 * The pager's pages come from ThemePagerAdapter, built on the support fragment manager, and the
 * sliding tab strip is bound to the pager for its tabs.
 */
package global.lockscreen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Themeactivity extends FragmentActivity {

	ImageView backButton;

	/**
	 * Returns false when no network is active, and true while one is connected or still
	 * connecting.
	 */
	public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_activity);
		
		backButton = (ImageView)findViewById(R.id.imgBack);
		backButton.setOnClickListener(new ReturnToMainListener(this));
		
		RelativeLayout adContainer = (RelativeLayout)this.findViewById(R.id.adViewContainer_Banner);
		if (isNetworkAvailable()) {
            // Show AdView when Network is available
            adContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this, AppData.bannerAdId, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        } else {
        	// GONE rather than hidden, so the layout closes the space the banner would take.
        	adContainer.setVisibility(View.GONE);
        }
		
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
	    // The adapter is set before the tab strip is bound, because the tab strip reads its tabs
	    // from the pager's adapter and fails if there is none.
	    viewPager.setAdapter(new ThemePagerAdapter(getSupportFragmentManager()));

	    PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
	    tabs.setViewPager(viewPager);	
	}
}
