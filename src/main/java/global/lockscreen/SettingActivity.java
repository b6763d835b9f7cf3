/*
 * Builds the settings screen, where each switch shows a boolean from the default shared
 * preferences and hands changes to its own listener object. onCreate reads the screen size, picks
 * where a temporary photo file will live, sets up the five switches in the bundled font, and shows
 * a banner ad only when a network is up. The listeners get this activity, so they can reach its
 * public fields such as prefsEditor, the switches and tempPhotoFile.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

public class SettingActivity extends Activity {

	ImageView backImage;
	Typeface typeface;
	SwitchCompat lockSwitch;
	/**
	 * Both fields end up on the default preferences of this context, the same store that prefs
	 * reads.
	 */
	SharedPreferences settingsPrefs,otherPrefs;
	/**
	 * Static, so the last-created instance's display size is visible across the class; it is
	 * rewritten on every onCreate.
	 */
	static int screenWidth;
	static int screenHeight;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

    /**
     * Chosen in onCreate: shared external storage when it is mounted, otherwise the app's private
     * files directory.
     */
    File tempPhotoFile;
	
	/**
	 * True only when there is an active network that is connected or connecting; with no active
	 * network at all it returns false.
	 */
	public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;

		// These three fields use the same context and so the same default preferences, which keeps
		// a switch's read and its listener's write on one store.
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		otherPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();

		typeface  = Typeface.createFromAsset(getAssets(),"a.ttf");

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

		setContentView(R.layout.settingactivity);
		backImage = (ImageView)findViewById(R.id.imgBack);
		lockSwitch = (SwitchCompat)findViewById(R.id.c);

		lockSwitch.setTypeface(typeface);
		// Each switch starts from its stored key, with its own default when the key is absent:
		// "lock" true, "visbilty" true, "format" false, "sound" true, "vib" true.
		lockSwitch.setChecked(prefs.getBoolean("lock",true));
		lockSwitch.setOnCheckedChangeListener(new SettingLockListener(this));

		SwitchCompat visb = (SwitchCompat)findViewById(R.id.visb);
		visb.setTypeface(typeface);
		visb.setChecked(prefs.getBoolean("visbilty", true));
		visb.setOnCheckedChangeListener(new VisibilitySwitchListener(this));

		SwitchCompat format = (SwitchCompat)findViewById(R.id.format);
		format.setTypeface(typeface);
		format.setChecked(prefs.getBoolean("format", false));
		format.setOnCheckedChangeListener(new FormatSwitchListener(this));

		SwitchCompat sound = (SwitchCompat)findViewById(R.id.sound);
		sound.setTypeface(typeface);
		sound.setChecked(prefs.getBoolean("sound", true));
		sound.setOnCheckedChangeListener(new SoundSwitchListener(this));

		RelativeLayout adContainer = (RelativeLayout)this.findViewById(R.id.adViewContainer_Banner);
		// With no network the container is set to GONE, so it takes no space and no ad view is
		// created.
		if (isNetworkAvailable())
		{
			adContainer.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this, AppData.bannerAdId, AdSize.BANNER_320_50);
			adContainer.addView(adView);
			adView.loadAd();
		}
		else
		{
			adContainer.setVisibility(View.GONE);
		}
		SwitchCompat vib = (SwitchCompat)findViewById(R.id.vib);
		vib.setTypeface(typeface);
		vib.setChecked(prefs.getBoolean("vib", true));
		vib.setOnCheckedChangeListener(new VibrationSwitchListener(this));

        backImage.setOnClickListener(new SettingBackListener(this));
	}
}
