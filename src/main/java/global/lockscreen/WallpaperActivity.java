/*
 * Shows the wallpaper image for the current AppData.themeIndex, and ApplyWallpaperListener, which
 * gets this activity, acts on the set button. It also offers a static helper that turns a bitmap
 * into Base64 PNG text.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

public class WallpaperActivity extends Activity
{

	ImageView wallpaperImage;
	Button setButton;
	SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;
	/**
	 * Both fields come from the default preferences of the application context.
	 */
	SharedPreferences prefs2;
	/**
	 * Encodes the image as PNG, where the quality value 100 has no effect, then as Base64 with
	 * line breaks. The whole string is also logged at debug level.
	 */
	public static String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		setContentView(R.layout.wallpaper);
		wallpaperImage = (ImageView)findViewById(R.id.wallpaperimage);
		setButton = (Button)findViewById(R.id.setwall);
		// themeIndex must be a valid index into wallpaperResIds, or this line throws.
		wallpaperImage.setImageResource(AppData.wallpaperResIds[AppData.themeIndex]);
		setButton.setOnClickListener(new ApplyWallpaperListener(this));
	}
	
}
