/*
 * Shows the slide and pattern previews of the theme at AppData.themeIndex and lets the user pick a
 * photo. When the picker returns, the photo is decoded at a reduced size into
 * AppData.selectedBitmap, and ThemeSetActivity is opened to build the themed image from it.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import java.io.InputStream;

public class Themeselectactivity extends Activity {

	ImageView backImage;
	ImageView patternImage;
	ImageView slideImage;
	Button galleryButton;

	/**
	 * Returns null if opening or decoding the Uri throws, and callers must check for that. The Uri
	 * is opened twice, once to read only the bounds and once to decode, because the first stream
	 * has already been used.
	 */
	private Bitmap loadBitmap(Uri data)
	{
		Bitmap preview_bitmap = null;

		int sample = 1;
		try {
			BitmapFactory.Options baseoptions = new BitmapFactory.Options();
			baseoptions.inJustDecodeBounds = true;
			InputStream stream = getContentResolver().openInputStream(data);
			BitmapFactory.decodeStream(stream, null, baseoptions);
			stream.close();
			int width = baseoptions.outWidth;
			int height = baseoptions.outHeight;

			// halve until either side would drop below 400 pixels
			for (;;) {
				if ((width / 2 < 400) || (height / 2 < 400)) {
					break;
				}
				width /= 2;
				height /= 2;
				sample *= 2;

			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			stream = getContentResolver().openInputStream(data);
			preview_bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();

		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return preview_bitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1 with RESULT_OK is handled; cancelled or other results do nothing.
		if ((requestCode==1)&&(resultCode==RESULT_OK))
		{
			if(data !=null)
			{
				Uri uri = data.getData();
				// A photo that can't be loaded leaves this screen open, as ThemeSetActivity needs
				// the bitmap on start.
				AppData.selectedBitmap = loadBitmap(uri);
				if (AppData.selectedBitmap == null)
					return;
				Intent intent = new Intent(Themeselectactivity.this,ThemeSetActivity.class);
				// CLEAR_TOP means that if ThemeSetActivity is already in the task, the activities
				// above it are closed and it is reused rather than stacked again.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				startActivity(intent);
			}
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.theme_select);
		backImage = (ImageView)findViewById(R.id.imgBack1);
		slideImage = (ImageView)findViewById(R.id.imageslide);
		patternImage = (ImageView)findViewById(R.id.imagepattern);
		galleryButton = (Button)findViewById(R.id.opengallary);
		backImage.setOnClickListener(new ThemeSelectCloseListener(this));
		// themeIndex must be within range for both the slide and pattern arrays.
		slideImage.setImageResource(AppData.slideResIds[AppData.themeIndex]);
		patternImage.setImageResource(AppData.patternResIds[AppData.themeIndex]);
		galleryButton.setOnClickListener(new GalleryClickListener(this));
	}
}
