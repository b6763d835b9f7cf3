/*
 * Lets the user pick one of twelve bundled backgrounds and previews the choice in a large image.
 * The stored index "bg" picks the initial preview, and each thumbnail is decoded at reduced size.
 * Each thumbnail's listener gets this activity and the shared preview view, so a tap can swap the
 * preview. Separate listeners handle close and save.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

public class Swain_flue extends Activity {

	private SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	/**
	 * Background index from 1 to 12, read from "bg" with a default of 1.
	 */
	int background = 1;
	
	/**
	 * Picks a decode subsample from the bounds only, scaling by the image's shorter side. A
	 * 1200x800 image with a 60x100 target is landscape, so round(800/100) = 8. A 600x1000 image
	 * gives round(600/60) = 10. A very flat image such as 200x40 gives round(40/100) = 0, and
	 * BitmapFactory treats any value of 1 or less as no subsampling.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    if (height <= reqHeight && width <= reqWidth) {
	        return 1;
	    }
	    // scale by the smaller side
	    if (width > height) {
	        return Math.round((float) height / reqHeight);
	    }
	    return Math.round((float) width / reqWidth);
	}
	
	/**
	 * Makes two passes over the resource. The first, with inJustDecodeBounds, only fills outWidth
	 * and outHeight. The second decodes pixels at the computed sample size, so a thumbnail never
	 * loads the full-size image into memory.
	 */
	public Bitmap decodeSampledBitmap(int resId, int reqWidth, int reqHeight) {
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(getResources(), resId, options);

	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeResource(getResources(), resId, options);
	}



	@Override
	public void onBackPressed(){
		// Finishes first so the custom slide animation replaces the default one;
		// super.onBackPressed then runs on an activity that is already finishing.
		finish();
		overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = prefs.edit();

		setContentView(R.layout.activity_main);
		
		// Values outside 1..12 match no branch below, so the preview keeps whatever image the
		// layout gives it.
		background = prefs.getInt("bg", 1);
		
		final ImageView bg = (ImageView)findViewById(R.id.image1);
		if(background == 1) {
			bg.setImageResource(R.drawable.a);
		}
		else if(background == 2) {
			bg.setImageResource(R.drawable.b);
		}
		else if(background == 3) {
			bg.setImageResource(R.drawable.c);
		}
		else if(background == 4) {
			bg.setImageResource(R.drawable.d);
		}
		else if(background == 5) {
			bg.setImageResource(R.drawable.e);
		}
		else if(background == 6) {
			bg.setImageResource(R.drawable.f);
		}
		else if(background == 7) {
			bg.setImageResource(R.drawable.g);
		}
		else if(background == 8) {
			bg.setImageResource(R.drawable.h);
		}
		else if(background == 9) {
			bg.setImageResource(R.drawable.i);
		}
		else if(background == 10) {
			bg.setImageResource(R.drawable.j);
		}
		else if(background == 11) {
			bg.setImageResource(R.drawable.k);
		}
		else if(background == 12) {
			bg.setImageResource(R.drawable.l);
		}

		ImageView img1 = (ImageView)findViewById(R.id.imageView1);
		// Thumbnails are decoded for a 60x100 target; the preview above loads the same drawables
		// at full size through setImageResource.
		img1.setImageBitmap(decodeSampledBitmap(R.drawable.a, 60, 100));
		
		// The listener gets the shared preview view bg rather than looking it up again, so every
		// thumbnail updates the same preview.
		img1.setOnClickListener(new ThemeChoice1Listener(this,bg));
		
		ImageView img2 = (ImageView)findViewById(R.id.imageView2);
		img2.setImageBitmap(decodeSampledBitmap(R.drawable.b, 60, 100));
		img2.setOnClickListener(new ThemeChoice2Listener(this,bg));
		
		ImageView img3 = (ImageView)findViewById(R.id.imageView3);
		img3.setImageBitmap(decodeSampledBitmap(R.drawable.c, 60, 100));
		img3.setOnClickListener(new ThemeChoice3Listener(this,bg));
		
		ImageView img4 = (ImageView)findViewById(R.id.imageView4);
		img4.setImageBitmap(decodeSampledBitmap(R.drawable.d, 60, 100));
		img4.setOnClickListener(new ThemeChoice4Listener(this,bg));
		
		ImageView img5 = (ImageView)findViewById(R.id.imageView5);
		img5.setImageBitmap(decodeSampledBitmap(R.drawable.e, 60, 100));
		img5.setOnClickListener(new ThemeChoice5Listener(this,bg));
		
		ImageView img6 = (ImageView)findViewById(R.id.imageView6);
		img6.setImageBitmap(decodeSampledBitmap(R.drawable.f, 60, 100));
		img6.setOnClickListener(new ThemeChoice6Listener(this,bg));
		
		ImageView img7 = (ImageView)findViewById(R.id.imageView7);
		img7.setImageBitmap(decodeSampledBitmap(R.drawable.g, 60, 100));
		img7.setOnClickListener(new ThemeChoice7Listener(this,bg));
		
		ImageView img8 = (ImageView)findViewById(R.id.imageView8);
		img8.setImageBitmap(decodeSampledBitmap(R.drawable.h, 60, 100));
		img8.setOnClickListener(new ThemeChoice8Listener(this,bg));
		
		ImageView img9 = (ImageView)findViewById(R.id.imageView9);
		img9.setImageBitmap(decodeSampledBitmap(R.drawable.i, 60, 100));
		img9.setOnClickListener(new ThemeChoice9Listener(this,bg));
		
		ImageView img10 = (ImageView)findViewById(R.id.imageView10);
		img10.setImageBitmap(decodeSampledBitmap(R.drawable.j, 60, 100));
		img10.setOnClickListener(new ThemeChoice10Listener(this,bg));
		
		ImageView img11 = (ImageView)findViewById(R.id.imageView11);
		img11.setImageBitmap(decodeSampledBitmap(R.drawable.k, 60, 100));
		img11.setOnClickListener(new ThemeChoice11Listener(this,bg));
		
		ImageView img12 = (ImageView)findViewById(R.id.imageView12);
		img12.setImageBitmap(decodeSampledBitmap(R.drawable.l, 60, 100));
		img12.setOnClickListener(new ThemeChoice12Listener(this,bg));
		
		ImageView closeButton = (ImageView)findViewById(R.id.button2);
		ImageView saveButton = (ImageView)findViewById(R.id.button1);
		
		closeButton.setOnClickListener(new FinishClickListener(this));
		saveButton.setOnClickListener(new SaveBackgroundListener(this));
	}

}
