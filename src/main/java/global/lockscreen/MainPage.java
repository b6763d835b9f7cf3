/*
 * Main screen activity of the lock screen app. onCreate reads the screen size and preferences and
 * picks a temp photo file. On newer Android versions it asks for storage and phone-state
 * permissions. When online it starts a Facebook native ad load, runs a one-time name upload or a
 * registration keyed on the "gm" preference, loads the app grid and wires the bottom buttons. The
 * ad SDK then calls back into onAdLoaded, which fills the ad layout through populateNativeAd.
 * populateNativeAd depends on the static adContainer that onCreate sets first.
 */
package global.lockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressLint("NewApi")
public class MainPage extends Activity implements InterstitialAdListener
{
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private NativeAd nativeAd;
	private AdChoicesView adChoicesView;
	private LinearLayout adUnitView;
	/**
	 * Static so the static populateNativeAd can reach it; it is only set in onCreate, so that must
	 * run before any ad is populated.
	 */
	private static LinearLayout adContainer;
	InterstitialAd interstitialAd;

	// Button
	LinearLayout themeButton, passwordButton, wallpaperButton, settingButton;
	LinearLayout moreButton,rateButton;
	static SharedPreferences appPrefs;
	static SharedPreferences.Editor appPrefsEditor;
	String name;
	String appName;

	
	Typeface typeFace;
	File tempPhotoFile;
	SharedPreferences defaultPrefs, secondPrefs;
	ImageView splashImage;
	String storagePermissionMessage = "Storage Permission required for this app";
	String dataUrl="http://www.appserver.example/json_data/global_11.php";

	/**
	 * Static key strings, readable from other classes without an instance of this activity.
	 */
	static String dataKey = "data", appNameKey = "app_name",
			appLinkKey = "app_link", appIconKey = "app_icon",
			accountLinkKey = "account_link";
	
	/**
	 * Shared static item lists; each onCreate replaces them with new empty lists.
	 */
	public static ArrayList<HashMap<String, String>> itemsOne,itemsTwo,itemsThree;
	ProgressDialog progressDialog;
	GridView gridView;
	AppGridAdapter adHolder ;
	String insertUrl = "http://appserver.example/json_data/gcm_global_11_insert.php";
	

	JSONArray jsonArray = null;

	int launchCount=0;
	/**
	 * Screen size in pixels, stored statically by onCreate from the default display metrics.
	 */
	static int width_ad,height_ad;

	int retryCount = 0;
	/**
	 * Collects every one of the three permissions not yet granted and, if any are missing,
	 * requests them all at once with request code 1, which onRequestPermissionsResult handles.
	 * Returns true only when all three are already granted. The grant result arrives later, so
	 * false only means a request was launched.
	 */
	final boolean checkPermissions() {
		int readPermissionCheck = ContextCompat.checkSelfPermission(
				getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int writePermissionCheck = ContextCompat.checkSelfPermission(
				getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int statePermissionCheck = ContextCompat.checkSelfPermission(
				getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
		List<String> listPermissionsNeeded = new ArrayList<String>();
		if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded
					.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (statePermissionCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded
					.toArray(new String[listPermissionsNeeded.size()]), 1);
			return false;
		}
		return true;
	}

	/**
	 * No active network gives a null NetworkInfo and so false; a connecting network already counts
	 * as available.
	 */
	public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the interstitial if one has finished loading, then goes on only when the loaded ad is
     * the current native ad; any other ad returns early.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        // Fb interstitial ad
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }

        // Fb native ad
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        nativeAd.unregisterView();
        // The AdChoices view is created once and put at index 0 of the ad unit; later loads reuse
        // it.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(this, nativeAd, true);
            adUnitView.addView(adChoicesView, 0);
        }

        populateNativeAd(nativeAd, adUnitView,this);

        nativeAd.setOnTouchListener(new AdTouchListener(this));
    }

    /**
     * Fills title, body and icon into the views with the native ad ids inside view, then sizes the
     * media view from the cover image's aspect ratio. The view must contain those ids, and
     * adContainer must already be set.
     */
    public static void populateNativeAd(NativeAd nativeAd, View view, Context context) {
        ImageView nativeAdIcon = (ImageView) view.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) view.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) view.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) view.findViewById(R.id.native_ad_media);
        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        // Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
        adContainer.setBackgroundColor(Color.WHITE);
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int adWidth;
        // Before layout the view width is 0, so the screen width is used instead.
        if(view.getWidth()>0)
            adWidth= view.getWidth();
        else
            adWidth = dm.widthPixels;
        // Keeps the cover's aspect ratio at the chosen width. For example, width 1080 and a
        // 1200x628 cover give 1080/1200*628 = 565. With a 1920-pixel-high screen the cap is 1920/3
        // = 640, so the height stays 565.
        int newHeight = (int) ((double) adWidth / width * height);
        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(adWidth, Math.min(newHeight, dm.heightPixels / 3)));
        nativeAdMedia.setNativeAd(nativeAd);
        nativeAd.registerViewForInteraction(view);
    }

    /**
     * Load errors are ignored with no retry, so the inflated ad unit stays in the container
     * unfilled.
     */
    @Override
    public void onError(Ad ad, AdError error)
    {
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
    }
    


	/**
	 * Both buttons share one listener, which must use the button argument to tell OK from Cancel.
	 */
	private void showDialog(String msg, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this).setMessage(msg)
				.setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", listener).create().show();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured into the static width_ad and height_ad for use elsewhere.
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		height_ad = dm.heightPixels;
		width_ad = dm.widthPixels;
		
		// All three fields point to the same default preferences.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		secondPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		typeFace = Typeface.createFromAsset(getAssets(), "a.ttf");
		// Uses external storage when it is mounted, otherwise the app's internal files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempPhotoFile = new File(
					Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		}
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.activity_main1);// for ads load
		// Runtime permissions are only requested above API 22. The activity carries on without
		// waiting for the answer.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (!checkPermissions()) {
				Toast.makeText(getApplicationContext(),
						"Set Permssion First !", Toast.LENGTH_SHORT).show();
			}
		}
		splashImage = (ImageView) findViewById(R.id.iv);
		RelativeLayout main=(RelativeLayout)findViewById(R.id.addgrid);

		LayoutInflater inflate=(LayoutInflater)getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated detached; it is only attached to the addgrid layout when the network is
		// available.
		final View ad=inflate.inflate(R.layout.splash_gridview_layout, null); 
		gridView=(GridView)ad.findViewById(R.id.gridView1);


		// Assigned before the ad load starts, because populateNativeAd writes to this container.
		adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
		// Fb add load
		if(isNetworkAvailable()){
			
			LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with attachToRoot false and then added explicitly, so the ad unit sits
            // inside adContainer before the ad arrives.
            adUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adContainer, false);
            adContainer.addView(adUnitView);
        	nativeAd = new NativeAd(this,AppData.nativeAdPlacementId);
        	nativeAd.setAdListener(this);
        	nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    		
		}
		
		// Fresh lists on every creation, before the loader task fills them.
		itemsOne = new ArrayList<HashMap<String, String>>();
		itemsTwo = new ArrayList<HashMap<String, String>>();
		itemsThree = new ArrayList<HashMap<String, String>>();
// for gcm work ONE_TIME	
		appPrefs = getSharedPreferences(AppData.prefsName, MODE_PRIVATE);
		// The first launch finds no "gm" value, so "0" is written to the default preferences and
		// read back from there, making name "0".
		name=  appPrefs.getString("gm", "");
		if(launchCount==0 && name.equals("")){
    		SharedPreferences.Editor editor = defaultPrefs.edit();
    		editor.putString("gm","0");
	        editor.commit();
	        name =  defaultPrefs.getString("gm", "");
    	}
		
		if (isNetworkAvailable()) {
			splashImage.setVisibility(View.GONE);
			// An exception in the upload or the registration is swallowed; the app list is loaded
			// and the grid added either way.
			try {
				// On "0" the app name is uploaded and "gm" is set to "1" in the named preferences.
				// Later launches read "1" there and register instead.
				if (name.equals("0")) {
	    			Resources resource = this.getResources();
	    			appName=resource.getString(R.string.app_name);
	    			new NameUploadTask(this,getApplicationContext()).execute(appName);
	    			appPrefsEditor = appPrefs.edit();
	    			appPrefsEditor.putString("gm", "1");
	    			appPrefsEditor.commit();
	    		}else{
	    			Registrar.register(this);
	    		}
			} catch (Exception e) {
			}
			// Runs even when the upload or registration above threw an exception.
			new AppListLoadTask(this).execute();
			main.addView(ad);
			
		}else
			splashImage.setVisibility(View.VISIBLE);

//For ads handel
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		
		// bottom button of mainpage
		
		themeButton=(LinearLayout) findViewById(R.id.theme);
		passwordButton=(LinearLayout) findViewById(R.id.password);
		wallpaperButton=(LinearLayout) findViewById(R.id.wallpaper);
		settingButton=(LinearLayout) findViewById(R.id.setting);
		moreButton=(LinearLayout) findViewById(R.id.more);
		rateButton=(LinearLayout) findViewById(R.id.rate);
		
		// Each listener takes this activity so it can start screens or dialogs from it.
		rateButton.setOnClickListener(new RateClickListener(this));
		settingButton.setOnClickListener(new SettingClickListener(this));
		wallpaperButton.setOnClickListener(new WallpaperClickListener(this));
		themeButton.setOnClickListener(new ThemeClickListener(this));
		passwordButton.setOnClickListener(new PasswordClickListener(this));
		
		moreButton.setOnClickListener(new MainPageLockOpenListener(this));
		// Fetches the same default preferences again and gives prefsEditor a fresh editor.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();

		   
		
// Start the background service
	    startService(new Intent(this, ServiceClass.class));
	}
	/**
	 * Handles the answer to checkPermissions' request code 1. The user is told only when both
	 * storage permissions are denied. A rationale dialog is shown if the system allows it,
	 * otherwise a toast points to settings. The phone-state result is not examined.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Permission request code
            case 1:
                // Both storage entries default to PERMISSION_GRANTED, so a permission missing
                // from the results counts as granted.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Empty results, as when the request is cancelled, skip all checks.
                if (grantResults.length > 0) {
                    // Pairs each permission with its result by index.
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showDialog(storagePermissionMessage, new PermissionDialogListener(this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions !",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            // Case 1 falls through to this break, which ends the method.
            default:
                break;
        }
    }

	/**
	 * super is not called, so back does not finish this activity directly. Instead it opens
	 * Exit_Activity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing
	 * Exit_Activity in the task.
	 */
	@Override
	public void onBackPressed() {
		Intent intent=new Intent(this,Exit_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
