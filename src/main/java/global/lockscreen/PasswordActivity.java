/*
 * Settings screen for choosing how the lock screen is unlocked. onCreate records the display size
 * in static fields, loads the font and a temp_photo.jpg location (external storage when mounted,
 * the app's files directory otherwise), and hands each button to its own click listener.
 * showPasswordDialog opens an untitled dialog with a transparent background and two PIN fields,
 * prefilled from the "p" preference when it holds four characters, and passes both fields and the
 * dialog to SaveClickListener.
 */
package global.lockscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class PasswordActivity extends Activity {
	File photoFile;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	ImageView backImage;
	SharedPreferences settingsPrefs;
	SharedPreferences pinPrefs;
	Typeface font;
	/**
	 * Static, so the size from the most recent onCreate can be read through the class without an
	 * instance.
	 */
	static int screenWidth;
	static int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;

		// prefs, settingsPrefs and pinPrefs all come from the same default preferences, so writes
		// through prefsEditor are seen through any of them.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		pinPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = pinPrefs.edit();

		font = Typeface.createFromAsset(this.getAssets(), "a.ttf");

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			photoFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			photoFile = new File(getFilesDir(), "temp_photo.jpg");
		}

		super.setContentView(R.layout.password_activity);

		Button securityButton = (Button) findViewById(R.id.security);
		securityButton.setTypeface(font);

		securityButton.setOnClickListener(new SecurityClickListener(this));

		backImage = (ImageView) findViewById(R.id.imgBack);

		backImage.setOnClickListener(new BackImageClickListener(this));

		Button passwordButton = (Button) findViewById(R.id.passw);
		passwordButton.setTypeface(font);

		passwordButton.setOnClickListener(new PasswordButtonClickListener(this));

		Button patternButton = (Button) findViewById(R.id.pattern);
		patternButton.setTypeface(font);

		patternButton.setOnClickListener(new PatternButtonClickListener(this));

	}

	final void showPasswordDialog() {
		Log.e("run", "working");

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.paswword);

		final EditText enteredPin = (EditText) dialog
				.findViewById(R.id.editText1);
		final EditText confirmedPin = (EditText) dialog
				.findViewById(R.id.editText2);

		final TextView textView1 = (TextView) dialog.findViewById(R.id.e1);
		final TextView textView2 = (TextView) dialog.findViewById(R.id.e2);

		confirmedPin.setTypeface(font);
		enteredPin.setTypeface(font);

		textView2.setTypeface(font);
		textView1.setTypeface(font);

		String existingPin = pinPrefs.getString("p", "0");

		// Only a four-character PIN is shown, the length MainlockScreen checks at four digits; the
		// default "0" leaves both fields empty.
		if (existingPin.length() == 4) {
			enteredPin.setText(existingPin);
			confirmedPin.setText(existingPin);
			enteredPin.requestFocus();
		}
		Button save = (Button) dialog.findViewById(R.id.save);
		save.setTypeface(font);

		save.setOnClickListener(new SaveClickListener(this, enteredPin,
				confirmedPin, dialog));

		dialog.show();
	}

}
