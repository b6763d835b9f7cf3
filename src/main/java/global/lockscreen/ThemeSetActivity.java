/*
 * Builds a themed lock-screen picture from a photo chosen on the previous screen. The photo in
 * AppData.selectedBitmap goes into a movable front image over the theme's frame. A centred square
 * crop of the same photo is blurred and cut to the theme's mask shape to form the background. The
 * frame and mask are both looked up by AppData.themeIndex, so that index must be valid for both
 * arrays. The activity also acts as listener for an interstitial ad and shows it as soon as it
 * loads.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;

public class ThemeSetActivity extends Activity implements InterstitialAdListener
{
	RelativeLayout photoFrame;
	RelativeLayout photoFrameView;
	
	InterstitialAd interstitialAd;
		 @Override
		 public void onAdClicked(Ad ad) {
		 }
		 @Override
		 public void onAdLoaded(Ad ad) {
		  // Shows the interstitial the moment its load finishes; the null and isAdLoaded checks
		  // keep show from running without a loaded ad.
		  if (interstitialAd != null && interstitialAd.isAdLoaded()) 
		      {
		          interstitialAd.show();
		      }
		 }
		 @Override
		 public void onError(Ad ad, AdError error) {
            }
		 @Override
		 public void onInterstitialDisplayed(Ad ad) {
            }
		 @Override
		 public void onInterstitialDismissed(Ad ad) {
            }
    Bitmap sourceBitmap;
	Bitmap frameBitmap;
	Bitmap maskBitmap;
	SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;
	SharedPreferences prefs2;
	ImageView backgroundImage;
	ImageView frontImage;
	ImageView frameImage;
	Button saveButton;
	int screenWidth;
	int screenHeight;
	ImageView backImage;
	
	
	/**
	 * PNG is lossless, so the quality value 100 has no effect on the output. The whole Base64
	 * string is also written to the debug log.
	 */
	public static String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }
	
	  public Bitmap applyMask(Bitmap sourceBitmap, Bitmap maskBitmap)
	    {
		  // Stretches the source to exactly the mask's size so the two line up pixel for pixel at
		  // 0,0. The aspect ratio is not kept.
		  sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,maskBitmap.getWidth(),maskBitmap.getHeight(),true);
		  Bitmap resultBitmap = Bitmap.createBitmap(maskBitmap.getWidth(),maskBitmap.getHeight(),Bitmap.Config.ARGB_8888);
		  Canvas canvas = new Canvas(resultBitmap);
		  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		    // DST_IN keeps the already-drawn photo only where the mask is opaque, scaling each
		    // pixel's alpha by the mask's alpha. The photo must therefore be drawn first with no
		    // paint, then the mask drawn with this mode.
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		    canvas.drawBitmap(sourceBitmap, 0 , 0, null);
		    canvas.drawBitmap(maskBitmap, 0, 0, paint);
		    paint.setXfermode(null);
		    return resultBitmap;
		  }

	
	public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		setContentView(R.layout.editacivity);
				
		// This must be non-null, since the width and height calls below use it.
		// Themeselectactivity only opens this screen once a bitmap has loaded.
		sourceBitmap = AppData.selectedBitmap;
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		
		frontImage = (ImageView)findViewById(R.id.imgView_frontImage);
		backgroundImage = (ImageView)findViewById(R.id.imgView_backgroundImage);
		frameImage = (ImageView)findViewById(R.id.imgView_frame);
		backImage = (ImageView)findViewById(R.id.imgBack);
		
		photoFrame = (RelativeLayout)findViewById(R.id.rel_photoframe);
      		
		frontImage.setImageBitmap(sourceBitmap);
		frontImage.setOnTouchListener(new FrontImageTouchListener());

		frameBitmap = BitmapFactory.decodeResource(getResources(), AppData.frameResIds[AppData.themeIndex].intValue());
		maskBitmap = BitmapFactory.decodeResource(getResources(), AppData.maskResIds[AppData.themeIndex].intValue());
		
		frameImage.setImageBitmap(frameBitmap);
		
		// From here frameBitmap holds the mask, and that is what applyMask gets below. The frame
		// is already shown in frameImage.
		frameBitmap = maskBitmap;
		
		// crop a centered square, blur it and cut it to the mask shape
		if(sourceBitmap.getWidth() >= sourceBitmap.getHeight())
		{
			Bitmap modImage = Bitmap.createBitmap(sourceBitmap,sourceBitmap.getWidth()/2 - sourceBitmap.getHeight()/2,0, sourceBitmap.getHeight(), sourceBitmap.getHeight());
			// The square is blurred before masking, so the blur never softens the mask's hard
			// edge.
			modImage = BitmapBlur.blurBitmap(getApplicationContext(), modImage, 7);
			modImage = applyMask(modImage,frameBitmap);
			backgroundImage.setImageBitmap(modImage);
		}
		else
		{
			Bitmap modImage = Bitmap.createBitmap(sourceBitmap,0,sourceBitmap.getHeight()/2 - sourceBitmap.getWidth()/2, sourceBitmap.getWidth(), sourceBitmap.getWidth());
			modImage = BitmapBlur.blurBitmap(getApplicationContext(), modImage, 7);
			modImage = applyMask(modImage,frameBitmap);
			backgroundImage.setImageBitmap(modImage);
		}
		
		saveButton = (Button)findViewById(R.id.btn_save);
		photoFrameView = (RelativeLayout)findViewById(R.id.rel_photoframe);
		backImage.setOnClickListener(new ThemeSetCloseListener(this));
		saveButton.setOnClickListener(new ApplyThemeListener(this));
	}
}
