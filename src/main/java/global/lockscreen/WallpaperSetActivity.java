/*
 * Screen for choosing the lock screen background. On create it stores the display size in static
 * fields. It picks a temporary photo file on external storage when that is mounted, and in the
 * app's files directory otherwise. It also wires three controls to their listeners. When a result
 * with request code 1 comes back OK, the chosen image is copied to that file and decoded scaled
 * down toward the screen size. It is then re-encoded as Base64 PNG and stored under "bgg", with
 * "bg" set to 13, in the default shared preferences.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WallpaperSetActivity extends Activity{

	private SharedPreferences prefs;
	private Editor editor;
	
	/**
	 * Compresses to PNG, where the quality value 100 is ignored because PNG is lossless. It
	 * returns the bytes as Base64, and the DEFAULT flag inserts line breaks. The whole string is
	 * also logged.
	 */
	public static String encodeBitmap(Bitmap bitmap) {
	    ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
	    byte[] b = byteArrayBitmapStream.toByteArray();
	    String encodedBitmap = Base64.encodeToString(b, Base64.DEFAULT);
	    Log.d("Image Log:", encodedBitmap);
	    return encodedBitmap;
	} 
	
	/**
	 * Static fields set in onCreate and used as divisors in onActivityResult, so they must be set
	 * before a result is handled.
	 */
	static int screenHeight;
	static int screenWidth;
	ImageView backImageView;
	Typeface typeface;
	SharedPreferences settingsPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		
		// All three fields refer to the default preferences, so the "bg" and "bgg" writes land in
		// the same store.
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		bgPrefs = PreferenceManager.getDefaultSharedPreferences(this);	
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		
		typeface = Typeface.createFromAsset(this.getAssets(),"a.ttf");
		
	    if (Environment.MEDIA_MOUNTED.equals(Environment
	            .getExternalStorageState())) {
	        // Use the external storage directory
	    	tempPhotoFile = new File(
	            Environment.getExternalStorageDirectory(), "temp_photo.jpg");
	    } else {
	        // Use the directory provided by Android
	    	tempPhotoFile = new File(this.getFilesDir(), "temp_photo.jpg");
	    }		
		setContentView(R.layout.wallpaper_setactivity);
		
		backImageView = (ImageView)findViewById(R.id.imgBack);
		backImageView.setOnClickListener(new BackClickListener(this));
		
	    Button bg = (Button)findViewById(R.id.bg);
	    bg.setTypeface(typeface);
	    bg.setOnClickListener(new BgClickListener(this));
	    
	    Button gall = (Button)findViewById(R.id.gall);
	    gall.setTypeface(typeface);
	    gall.setOnClickListener(new GalleryClickListener(this));

	}
	
	public static void copyStream(InputStream input, OutputStream output)
		    throws IOException {

		    // Copies in 1 KB chunks until read returns -1; neither stream is closed here, because
		    // the caller owns them.
		    byte[] buffer = new byte[1024];
		    int bytesRead;
		    while ((bytesRead = input.read(buffer)) != -1) {
		        output.write(buffer, 0, bytesRead);
		    }
		}
	
	File tempPhotoFile;
	SharedPreferences bgPrefs;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) { 
	    super.onActivityResult(requestCode, resultCode, data);  
	    // data is dereferenced only after RESULT_OK. Any exception in the block, from an
	    // unreadable URI to a failed decode, is swallowed, and nothing is stored if it happens
	    // before the commits.
	    if (resultCode == RESULT_OK && requestCode == 1) {  
	        try {  
	            // try-with-resources closes both streams before the file is decoded, so the copy
	            // is complete on disk.
	            try (InputStream stream = getContentResolver().openInputStream(data.getData());
	                    FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
	                copyStream(stream, fileOutputStream);
	            }
	            // Decoded at a power-of-two fraction of its size, down to about the screen's size.
	            BitmapFactory.Options options = new BitmapFactory.Options();
	            options.inJustDecodeBounds = true;
	            BitmapFactory.decodeFile(tempPhotoFile.getPath(), options);
	            // Example: a 4000x3000 photo on a 1080x1920 screen gives max(3, 1) = 3, which the
	            // decoder rounds down to 2. An image smaller than the screen gives 0, which is
	            // treated as 1, meaning no scaling.
	            options.inSampleSize = Math.max(options.outWidth / screenWidth, options.outHeight / screenHeight);
	            options.inJustDecodeBounds = false;
	            Bitmap bitmapPreview = BitmapFactory.decodeFile(tempPhotoFile.getPath(), options);
	            // If decoding failed, encodeBitmap throws here, before anything is stored, and the
	            // catch below drops it.
	            String encodedBitmap = encodeBitmap(bitmapPreview);
	            Editor setPrefs = settingsPrefs.edit();
	            setPrefs.putInt("bg", 13);
	            setPrefs.commit();
	            Editor bgImgPrefs = bgPrefs.edit();	            
	            bgImgPrefs.putString("bgg", encodedBitmap);
	            bgImgPrefs.commit();
	        } catch (Exception e) {
	        	
	        }  
	    }  
	}
	
}
