/*
 * Builds the exit screen from shared MainPage data: the grid lists itemsThree, IconViewBinder
 * loads the icons, and taps go to ExitItemClickListener and ExitClickListener.
 */
package global.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

/**
 * Exit screen: the rest of the app list (MainPage.itemsThree) and a button that closes the app.
 */
public class Exit_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_activity);

		GridView grid = (GridView) findViewById(R.id.exitGrid);
		// Each map in itemsThree needs appNameKey and appIconKey; the from and to arrays pair
		// those keys with the appname and appicon views by position.
		SimpleAdapter adapter = new SimpleAdapter(this, MainPage.itemsThree,
				R.layout.splash_adview_listitem,
				new String[] { MainPage.appNameKey, MainPage.appIconKey },
				new int[] { R.id.appname, R.id.appicon });
		adapter.setViewBinder(new IconViewBinder());
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new ExitItemClickListener(this));

		Button exit = (Button) findViewById(R.id.exit);
		exit.setOnClickListener(new ExitClickListener(this));
	}
}
