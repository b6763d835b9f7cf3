/*
 * Runs two-step pattern set-up on top of LockPatternView. The view reports each finished drawing
 * to onPatternDetected, which keeps the first hash in firstHash and compares the second drawing
 * against it. A drawing that is too short, or a mismatch, goes through showError, which turns the
 * view red and clears it. The next touch calls onPatternStart, which turns the view back to normal
 * and empties the error text.
 */
package global.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Makes a new unlock pattern: drawn once, then again to confirm; a match is stored as
 * "pass" (hash) with lock mode "2" = 2.
 */
public class LockPatternActivity extends Activity implements PatternListener,
		View.OnClickListener {

	LockPatternView patternView;
	TextView titleBox;
	TextView errorText;
	/** Hash of the first drawing, null while none is waiting for confirmation. */
	String firstHash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
		patternView.setOnPatternListener(this);
		titleBox = (TextView) findViewById(R.id.titleBox);
		titleBox.setText("Draw an unlock pattern");
		errorText = (TextView) findViewById(R.id.error);
		findViewById(R.id.buttonDeleteBack).setOnClickListener(this);
	}

	public void onClick(View v) {
		finish();
	}

	public void onPatternStart() {
		patternView.setDisplayMode(DisplayMode.Correct);
		errorText.setText("");
	}

	public void onPatternCleared() {
	}

	public void onPatternProgress(List<PatternCell> pattern, MotionEvent event) {
	}

	public void onPatternDetected(List<PatternCell> pattern) {
		// The check comes before hashing, so a short first drawing never becomes firstHash and the
		// user stays on the first step.
		if (pattern.size() < 4) {
			showError("Connect at least four dots");
			return;
		}
		String hash = PatternHasher.hashPattern(pattern);
		if (firstHash == null) {
			firstHash = hash;
			titleBox.setText("Draw the pattern again to confirm");
			patternView.clearPattern();
		} else if (firstHash.equals(hash)) {
			// commit writes synchronously before finish closes the screen, and only the hash is
			// stored, not the cells.
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString("pass", hash).putInt("2", 2).commit();
			Toast.makeText(this, "Pattern saved", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			// Dropping the first hash makes a mismatch restart from the first drawing rather than
			// asking for another confirmation.
			firstHash = null;
			titleBox.setText("Draw an unlock pattern");
			showError("Patterns are not the same, start again");
		}
	}

	private void showError(String message) {
		errorText.setText(message);
		patternView.setDisplayMode(DisplayMode.Wrong);
		patternView.clearPattern();
	}
}
