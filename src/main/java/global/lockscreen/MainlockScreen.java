/*
 * Runs the lock screen as a full-screen overlay added straight to the window manager, with a
 * two-page pager holding the clock page and the PIN or pattern page. onCreate reads the default
 * shared preferences to pick the background, the saved PIN and the pager setup, then adds
 * rootLayout to the window manager as its last step. Each successful unlock removes that same view
 * and finishes the activity. PIN digits build up in enteredPin and are checked against savedPin at
 * four digits, while patterns are hashed with PatternHasher and compared with the stored "pass"
 * string. A phone-state listener and a clock thread are started here and stopped in onDestroy.
 */
package global.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainlockScreen extends Activity {

	private TextView pinBox1, pinBox2, pinBox3, pinBox0;
	/**
	 * Four masked PIN slots, allocated in onCreate and filled by createPinView; handlePinDigit
	 * indexes it by enteredPin.length() - 1, so it must hold exactly four boxes.
	 */
	TextView[] pinBoxes;
	TextView statusMessage;
	/**
	 * Digits typed so far, at most four; set to an empty string in onCreate and again when a press
	 * arrives with four digits already held.
	 */
	String enteredPin;
	protected LockPatternView patternView;
	public static final String lockPatternActivityName = LockPatternActivity.class
			.getName();
	WindowManager windowManager;
	RelativeLayout rootLayout;
	private ShimmerTextView timeView;
	private ShimmerAnimator shimmerHelper;
	private Typeface font;
	LockPagerView pager;
	LinearLayout pinLayout;
	SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	Button digitButton0, digitButton1, digitButton2, digitButton3,
			digitButton4, digitButton5, digitButton6, digitButton7,
			digitButton8, digitButton9;
	private Button deleteButton;
	TextView errorText;
	private List<PatternCell> selectedPattern;
	SharedPreferences defaultPrefs;
	SharedPreferences.Editor defaultEditor;
	String backgroundPath;
	private TypedValue typedValue = new TypedValue();
	private KenBurnsView headerPicture;
	/**
	 * One listener instance, handed to the LockPatternView each time createPatternView builds the
	 * pattern page.
	 */
	private final PatternListener patternListener = new PatternCallbackListener(
			this);

	/**
	 * Treats the string as Base64 image bytes and lets BitmapFactory decode them; BitmapFactory
	 * returns null for bytes that are not a decodable image.
	 */
	public static Bitmap decodeBitmap(String encodedBitmap) {
		final byte[] decode = Base64.decode(encodedBitmap, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decode, 0, decode.length);
	}

	/**
	 * Builds the clock page: the time, date and AM/PM label are set once from the current time,
	 * then the same three views are handed to a new ClockTickThread. With the "format" preference
	 * on, the time uses kk:mm and the AM/PM label is blanked; otherwise hh:mm is used with the
	 * marker, so 14:05 shows as 02:05 and PM.
	 */
	View createClockView(View pager) {
		View clockView = getLayoutInflater().inflate(R.layout.fragmenttab2,
				null);

		TextView textClock = (TextView) clockView.findViewById(R.id.textView1);
		TextView textDate = (TextView) clockView.findViewById(R.id.textView2);
		TextView ampmLabel = (TextView) clockView.findViewById(R.id.textView5);
		timeView = (ShimmerTextView) clockView.findViewById(R.id.shimmer_tv);
		timeView.setTypeface(font);
		// shimmerHelper is only created on Honeycomb and later (see onCreate), so older versions
		// fall back to plain white text instead of shimmering.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			shimmerHelper.startShimmer(timeView);
		} else {
			timeView.setTextColor(Color.WHITE);
		}

		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat dateF;
		if (prefs.getBoolean("format", false)) {
			dateF = new SimpleDateFormat("kk:mm");
		} else {
			dateF = new SimpleDateFormat("hh:mm");
		}
		String time = dateF.format(date);

		SimpleDateFormat dayF = new SimpleDateFormat("EEEE dd:MMM:yyyy");
		String day = dayF.format(date);

		SimpleDateFormat ampmFormat = new SimpleDateFormat("a");
		String ampm = ampmFormat.format(date);
		if (prefs.getBoolean("format", false)) {
			ampmLabel.setText("");
		} else {
			ampmLabel.setText(ampm);
		}
		textClock.setText(time);
		textDate.setText(day);
		textClock.setTypeface(font);
		ampmLabel.setTypeface(font);
		textDate.setTypeface(font);
		// Each call starts a new thread, and onDestroy interrupts only the one last stored in
		// clockThread.
		clockThread = new ClockTickThread(this, ampmLabel, textClock, textDate);
		clockThread.start();

		return clockView;
	}

	/**
	 * Appends the digit of the pressed pad button to the entered PIN and,
	 * once four digits are in, checks it against the saved PIN.
	 */
	final void handlePinDigit(View view, Button b) {
		// Set after a wrong four-digit PIN; while it is true every press is dropped.
		if (inputLocked)
			return;
		String digit = null;
		if (b.getId() == R.id.button0) {
			digit = "0";
		} else if (b.getId() == R.id.button1) {
			digit = "1";
		} else if (b.getId() == R.id.button2) {
			digit = "2";
		} else if (b.getId() == R.id.button3) {
			digit = "3";
		} else if (b.getId() == R.id.button4) {
			digit = "4";
		} else if (b.getId() == R.id.button5) {
			digit = "5";
		} else if (b.getId() == R.id.button6) {
			digit = "6";
		} else if (b.getId() == R.id.button7) {
			digit = "7";
		} else if (b.getId() == R.id.button8) {
			digit = "8";
		} else if (b.getId() == R.id.button9) {
			digit = "9";
		}

		// Below four digits the press is appended; e.g. with enteredPin "12", pressing button3
		// gives "123" and marks pinBoxes[2].
		if (enteredPin.length() < 4) {
			enteredPin += digit;
			Log.v("PinView", "User entered " + enteredPin.length() + " digits");

			// Boxes show a fixed "8" as a mask rather than the real digit.
			pinBoxes[enteredPin.length() - 1].setText("8");
			if (enteredPin.length() == 4) {
				// At exactly four digits the entry is compared with savedPin; e.g. "1234" against
				// a saved "1234" unlocks, anything else shows the wrong-PIN message.
				if (enteredPin.equals(savedPin)) {

					if (prefs.getBoolean("vib", true)) {
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						vibrator.vibrate(200);
					}
					if (prefs.getBoolean("sound", true)) {
						// MediaPlayer.create returns a prepared player; the completion listener
						// releases it once the sound ends.
						MediaPlayer player = MediaPlayer.create(getBaseContext(), R.raw.a);
						player.setOnCompletionListener(MediaPlayer::release);
						player.start();
					}
					// The overlay was added through the application's window manager, so it has to
					// be removed explicitly before finishing the activity.
					windowManager.removeView(rootLayout);
					finish();
				} else {
					// Wrong pin
					statusMessage.setTextColor(Color.WHITE);
					statusMessage.setText(getString(R.string.wrong_pin));
					inputLocked = true;
					Log.v("PinView", getString(R.string.wrong_pin));
					new PinResetTask(this).execute("");
				}
			}
		} else {
			// A press arriving when four digits are already held starts over: all boxes and the
			// status message are cleared and this press becomes the first digit.
			pinBoxes[0].setText("");
			pinBoxes[1].setText("");
			pinBoxes[2].setText("");
			pinBoxes[3].setText("");
			enteredPin = "";
			statusMessage.setText("");
			enteredPin += digit;
			Log.v("PinView", "User entered " + enteredPin.length() + " digits");

			pinBoxes[enteredPin.length() - 1].setText("8");
		}

	}

	/**
	 * Compares a drawn pattern with the stored one. Fewer than four cells fail at once; otherwise
	 * the cells are copied, hashed with PatternHasher and compared to the "pass" preference, and a
	 * match unlocks the same way as a correct PIN.
	 */
	void checkPattern(List<PatternCell> pattern) {
		// Patterns shorter than four cells count as wrong
		if (pattern.size() < 4) {
			errorText.setText(R.string.wrong_pattern);
			patternView.setDisplayMode(DisplayMode.Wrong);
			new TextClearTask(this).execute("");
		} else {

			// A separate copy is kept in selectedPattern, since the passed list itself is cleared
			// on a mismatch below.
			selectedPattern = new ArrayList<PatternCell>();
			selectedPattern.addAll(pattern);

			String selectedPatternString = PatternHasher
					.hashPattern(selectedPattern);

			String existingPatternString = prefs.getString("pass", "1");

			if (selectedPatternString.equals(existingPatternString)) {

				if (prefs.getBoolean("vib", true)) {
					Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vibrator.vibrate(200);
				}
				if (prefs.getBoolean("sound", true)) {
					MediaPlayer player = MediaPlayer.create(getBaseContext(), R.raw.a);
					player.setOnCompletionListener(MediaPlayer::release);
					player.start();
				}
				windowManager.removeView(rootLayout);

				finish();

			} else {

				errorText.setText(R.string.wrong_pattern);
				patternView.setDisplayMode(DisplayMode.Wrong);
				// Clearing both the view and the passed list readies the grid for the next
				// attempt.
				patternView.clearPattern();
				pattern.clear();
				new TextClearTask(this).execute("");
			}

		}

	}

	/**
	 * Inflates the PIN pad for the "theme" preference: 0 (the default) gives fragmenttab3, 1 gives
	 * fragmenttab1, 2 to 7 give fragmenttab4 to fragmenttab9, and any other value keeps the
	 * fragmenttab1 inflated first. It then wires each button to its listener and fills pinBoxes,
	 * which onCreate must already have allocated.
	 */
	final View createPinView(View view) {

		View pinView = getLayoutInflater().inflate(R.layout.fragmenttab1, null);
		if (prefs.getInt("theme", 0) == 0) {
			pinView = getLayoutInflater().inflate(R.layout.fragmenttab3, null);
		} else if (prefs.getInt("theme", 0) == 1) {
			pinView = getLayoutInflater().inflate(R.layout.fragmenttab1, null);

		} else if (prefs.getInt("theme", 0) == 2) {

			pinView = getLayoutInflater().inflate(R.layout.fragmenttab4, null);

		} else if (prefs.getInt("theme", 0) == 3) {

			pinView = getLayoutInflater().inflate(R.layout.fragmenttab5, null);

		} else if (prefs.getInt("theme", 0) == 4) {
			pinView = getLayoutInflater().inflate(R.layout.fragmenttab6, null);

		} else if (prefs.getInt("theme", 0) == 5) {

			pinView = getLayoutInflater().inflate(R.layout.fragmenttab7, null);

		} else if (prefs.getInt("theme", 0) == 6) {

			pinView = getLayoutInflater().inflate(R.layout.fragmenttab8, null);

		} else if (prefs.getInt("theme", 0) == 7) {

			pinView = getLayoutInflater().inflate(R.layout.fragmenttab9, null);

		}
		// With preference "2" at 0, its default, the rv layout is hidden.
		if (prefs.getInt("2", 0) == 0) {
			RelativeLayout statmsg = (RelativeLayout) pinView
					.findViewById(R.id.rv);
			statmsg.setVisibility(View.GONE);
		}
		deleteButton = (Button) pinView.findViewById(R.id.buttonDeleteBack);
		deleteButton.setTypeface(font);

		TextView title = (TextView) pinView.findViewById(R.id.titleBox);

		title.setTypeface(font);

		deleteButton.setOnClickListener(new BackspaceClickListener(this));

		pinLayout = (LinearLayout) pinView.findViewById(R.id.lt);

		pinBox0 = (TextView) pinView.findViewById(R.id.pinBox0);
		pinBox1 = (TextView) pinView.findViewById(R.id.pinBox1);
		pinBox2 = (TextView) pinView.findViewById(R.id.pinBox2);
		pinBox3 = (TextView) pinView.findViewById(R.id.pinBox3);

		pinBoxes[0] = pinBox0;
		pinBoxes[1] = pinBox1;
		pinBoxes[2] = pinBox2;
		pinBoxes[3] = pinBox3;

		statusMessage = (TextView) pinView.findViewById(R.id.statusMessage);

		statusMessage.setTypeface(font);
		digitButton0 = (Button) pinView.findViewById(R.id.button0);

		digitButton0.setOnClickListener(new DigitButton0ClickListener(this));
		digitButton1 = (Button) pinView.findViewById(R.id.button1);

		digitButton1.setOnClickListener(new DigitButton1ClickListener(this));
		digitButton2 = (Button) pinView.findViewById(R.id.button2);

		digitButton2.setOnClickListener(new DigitButton2ClickListener(this));
		digitButton3 = (Button) pinView.findViewById(R.id.button3);

		digitButton3.setOnClickListener(new DigitButton3ClickListener(this));
		digitButton4 = (Button) pinView.findViewById(R.id.button4);

		digitButton4.setOnClickListener(new DigitButton4ClickListener(this));
		digitButton5 = (Button) pinView.findViewById(R.id.button5);

		digitButton5.setOnClickListener(new DigitButton5ClickListener(this));
		digitButton6 = (Button) pinView.findViewById(R.id.button6);

		digitButton6.setOnClickListener(new DigitButton6ClickListener(this));
		digitButton7 = (Button) pinView.findViewById(R.id.button7);

		digitButton7.setOnClickListener(new DigitButton7ClickListener(this));
		digitButton8 = (Button) pinView.findViewById(R.id.button8);

		digitButton8.setOnClickListener(new DigitButton8ClickListener(this));
		digitButton9 = (Button) pinView.findViewById(R.id.button9);

		digitButton9.setOnClickListener(new DigitButton9ClickListener(this));

		return pinView;
	}

	/**
	 * Builds the pattern page; patternView and errorText are kept in fields because checkPattern
	 * uses them, and turning off "visbilty" puts the grid in stealth mode.
	 */
	final View createPatternView(View view) {

		View patternView = getLayoutInflater().inflate(R.layout.screen, null);
		this.patternView = (LockPatternView) patternView
				.findViewById(R.id.lock_pattern_view);

		this.patternView.setTactileFeedbackEnabled(false);

		this.patternView.setOnPatternListener(patternListener);

		if (prefs.getBoolean("visbilty", true) == false) {

			this.patternView.setInStealthMode(true);

		}
		Button deleteButton = (Button) patternView
				.findViewById(R.id.buttonDeleteBack);
		deleteButton.setTypeface(font);

		TextView title = (TextView) patternView.findViewById(R.id.titleBox);

		title.setTypeface(font);

		// On this page the buttonDeleteBack id gets PagerSwipeClickListener rather than the
		// backspace listener used on the PIN page.
		deleteButton.setOnClickListener(new PagerSwipeClickListener(this));
		errorText = (TextView) patternView.findViewById(R.id.error);
		errorText.setTypeface(font);

		return patternView;

	}

	/**
	 * The listener is kept in callListener so onDestroy can unregister the same instance with
	 * LISTEN_NONE.
	 */
	void listenForPhoneState() {
		TelephonyManager telephony = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		callListener = new CallStateLockListener(this);
		telephony.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Stops the call-state listener and, if createClockView has run, interrupts the clock thread.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
				callListener, PhoneStateListener.LISTEN_NONE);
		if (clockThread != null)
			clockThread.interrupt();
	}

	/**
	 * Setup order matters: preferences are read before the background and savedPin, pinBoxes and
	 * font exist before the pager adapter is created, and rootLayout is added to the window
	 * manager only at the end, once it holds the inflated layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Full-screen overlay window that holds the lock screen
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_TOAST,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// The application context's window manager holds the overlay, so it is not tied to this
		// activity's own window.
		windowManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		rootLayout = new RelativeLayout(getBaseContext());
		getWindow().setAttributes(params);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
		// On KitKat and later this call replaces the flag set above, since setSystemUiVisibility
		// sets the whole mask at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			rootLayout
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
		listenForPhoneState();

		lockService = new ServiceClass();

		screenReceiver = new ReceiverClass();

		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());

		defaultEditor = defaultPrefs.edit();
		prefs = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());

		prefsEditor = prefs.edit();

		View.inflate(this, R.layout.main, rootLayout);

		headerPicture = (KenBurnsView) rootLayout
				.findViewById(R.id.header_picture);
		final ImageView picture = (ImageView) rootLayout
				.findViewById(R.id.picture);

		// The "bg" preference picks the background: 1 (the default) to 12 map to drawables a to l
		// for both image views, while 13, 123 and 1234 load a custom image from "bgg"; any other
		// value sets no image.
		if (prefs.getInt("bg", 1) == 1) {

			picture.setImageResource(R.drawable.a);

			headerPicture.setResourceIds(R.drawable.a, R.drawable.a);

		} else if (prefs.getInt("bg", 1) == 2) {

			picture.setImageResource(R.drawable.b);

			headerPicture.setResourceIds(R.drawable.b, R.drawable.b);
		} else if (prefs.getInt("bg", 1) == 3) {

			picture.setImageResource(R.drawable.c);
			headerPicture.setResourceIds(R.drawable.c, R.drawable.c);

		} else if (prefs.getInt("bg", 1) == 4) {

			picture.setImageResource(R.drawable.d);
			headerPicture.setResourceIds(R.drawable.d, R.drawable.d);

		} else if (prefs.getInt("bg", 1) == 5) {

			picture.setImageResource(R.drawable.e);
			headerPicture.setResourceIds(R.drawable.e, R.drawable.e);

		} else if (prefs.getInt("bg", 1) == 6) {

			picture.setImageResource(R.drawable.f);

			headerPicture.setResourceIds(R.drawable.f, R.drawable.f);

		} else if (prefs.getInt("bg", 1) == 7) {

			picture.setImageResource(R.drawable.g);

			headerPicture.setResourceIds(R.drawable.g, R.drawable.g);

		} else if (prefs.getInt("bg", 1) == 8) {

			picture.setImageResource(R.drawable.h);

			headerPicture.setResourceIds(R.drawable.h, R.drawable.h);

		} else if (prefs.getInt("bg", 1) == 9) {

			picture.setImageResource(R.drawable.i);

			headerPicture.setResourceIds(R.drawable.i, R.drawable.i);

		} else if (prefs.getInt("bg", 1) == 10) {

			picture.setImageResource(R.drawable.j);

			headerPicture.setResourceIds(R.drawable.j, R.drawable.j);

		} else if (prefs.getInt("bg", 1) == 11) {

			picture.setImageResource(R.drawable.k);

			headerPicture.setResourceIds(R.drawable.k, R.drawable.k);

		} else if (prefs.getInt("bg", 1) == 12) {

			picture.setImageResource(R.drawable.l);

			headerPicture.setResourceIds(R.drawable.l, R.drawable.l);

		} else if (prefs.getInt("bg", 1) == 13) {

			// The "bgg" string is decoded as Base64 for the still picture and also parsed as a Uri
			// for the KenBurnsView. If setting either throws, "bg" is reset to 1 and drawable a is
			// shown; the decoding runs before the try, so its errors are not caught here.
			backgroundPath = defaultPrefs.getString("bgg", "");
			final Uri uri = Uri.parse(backgroundPath);

			final BitmapDrawable bitmap = new BitmapDrawable(getResources(),
					decodeBitmap(backgroundPath));
			try {
				picture.setImageDrawable(bitmap);
				headerPicture.setImageUri(uri);

			} catch (Exception e) {
				prefsEditor.putInt("bg", 1);

				prefsEditor.commit();

				picture.setImageResource(R.drawable.a);

				headerPicture.setResourceIds(R.drawable.a, R.drawable.a);
				e.printStackTrace();
			}
		} else if (prefs.getInt("bg", 1) == 123) {

			backgroundPath = defaultPrefs.getString("bgg", "");
			final Uri uri = Uri.parse(backgroundPath);

			final BitmapDrawable bitmap = new BitmapDrawable(getResources(),
					decodeBitmap(backgroundPath));
			try {
				picture.setImageDrawable(bitmap);
				headerPicture.setImageUri(uri);

			} catch (Exception e) {
				prefsEditor.putInt("bg", 1);

				prefsEditor.commit();

				picture.setImageResource(R.drawable.a);

				headerPicture.setResourceIds(R.drawable.a, R.drawable.a);
				e.printStackTrace();
			}
		}

		else if (prefs.getInt("bg", 1) == 1234) {

			backgroundPath = defaultPrefs.getString("bgg", "");
			final Uri uri = Uri.parse(backgroundPath);

			final BitmapDrawable bitmap = new BitmapDrawable(getResources(),
					decodeBitmap(backgroundPath));
			try {
				picture.setImageDrawable(bitmap);
				headerPicture.setImageUri(uri);

			} catch (Exception e) {
				prefsEditor.putInt("bg", 1);

				prefsEditor.commit();

				picture.setImageResource(R.drawable.a);

				headerPicture.setResourceIds(R.drawable.a, R.drawable.a);
				e.printStackTrace();
			}
		}

		enteredPin = "";
		pinBoxes = new TextView[4];
		// The default "0" has length one, so with no stored PIN the check below turns "pinlock"
		// off; any saved value not exactly four characters does the same.
		savedPin = prefs.getString("p", "0");

		if (savedPin.length() != 4) {
			prefsEditor.putBoolean("pinlock", false);
			prefsEditor.commit();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			shimmerHelper = new ShimmerAnimator();
		}
		this.pager = (LockPagerView) rootLayout.findViewById(R.id.pager);

		// Two pages, and setCurrentItem(1) below opens the pager on the second one.
		this.pager.set_max_pages(2);

		this.pager.setBackgroundAsset(R.drawable.transparent);
		// The font is loaded before the adapter so the pages it builds can apply it.
		font = Typeface.createFromAsset(this.getAssets(), "a.ttf");

		LockPagerAdapter adapter = new LockPagerAdapter(this);

		this.pager.setAdapter(adapter);
		this.pager.setCurrentItem(1);
		this.pager.setOnPageChangeListener(new PagerPageSelectedListener(this));

		// Adding the view last shows the overlay only once it is fully built; both unlock paths
		// remove this same rootLayout.
		windowManager.addView(rootLayout, params);
	}

	int lockState = 2;

	private String savedPin = "0";
	/**
	 * Blocks PIN input after a wrong entry; set in handlePinDigit and checked there first.
	 */
	boolean inputLocked = false;

	BroadcastReceiver screenReceiver;

	ServiceClass lockService;

	private CallStateLockListener callListener;

	private ClockTickThread clockThread;
}
