/*
 * Downloads a JSON document from the page's data URL on a background thread and turns the array
 * under the page's data key into maps of four string fields. When it finishes, it shows the first
 * group in the page's grid. Entries at indexes 0 to 5 go to MainPage.itemsOne and later ones go to
 * itemsThree. This task appends to both static lists without clearing them, so a second run adds
 * the entries again. onPreExecute creates the progress dialog that showApps dismisses.
 */
package global.lockscreen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AppListLoadTask extends AsyncTask<Void, Void, Void> {
		AppListLoadTask(MainPage activity) {
			super();
			this.mainPage = activity;
		}
		
		protected final MainPage mainPage;

		protected Void loadApps(Void... params) {
			String jsonStr = new HttpFetcher().fetch(mainPage.dataUrl, HttpFetcher.GET);
			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					mainPage.jsonArray = jsonObj.getJSONArray(mainPage.dataKey);

					// looping through all apps
					for (int i = 0; i < mainPage.jsonArray.length(); i++) {
						JSONObject jsonObject = mainPage.jsonArray.getJSONObject(i);

						// tmp hashmap for single app
						HashMap<String, String> app = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						app.put(mainPage.appNameKey, jsonObject.getString(mainPage.appNameKey));
						// getString throws JSONException when any of the four keys is missing.
						// That ends the loop at that entry, and the entries added before it stay
						// in the lists.
						app.put(mainPage.appLinkKey, jsonObject.getString(mainPage.appLinkKey));
						app.put(mainPage.accountLinkKey, jsonObject.getString(mainPage.accountLinkKey));
						app.put(mainPage.appIconKey, jsonObject.getString(mainPage.appIconKey));
						Log.i("App Name :",""+jsonObject.getString(mainPage.appNameKey));
						if (i < 6) {
							MainPage.itemsOne.add(app);
							// Each add reshuffles the whole list, so after six adds itemsOne is in
							// random order, not the server's.
							Collections.shuffle(MainPage.itemsOne);
						} else if (i > 5) {
							MainPage.itemsThree.add(app);
							Collections.shuffle(MainPage.itemsThree);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				Log.e("ss", "Couldn't get any data from the url");
			}

			return null;
		}

		protected void showApps(Void result) {
			super.onPostExecute(result);
			mainPage.progressDialog.dismiss();
			try {
				mainPage.adHolder 
				= new AppGridAdapter(mainPage, mainPage, MainPage.itemsOne);
				mainPage.gridView.setAdapter(mainPage.adHolder);
			} catch (Exception e) {
				
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mainPage.progressDialog = new ProgressDialog(mainPage);
		}

		@Override
		protected Void doInBackground(Void... params) {
			return loadApps(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			showApps(result);
		}
	}
