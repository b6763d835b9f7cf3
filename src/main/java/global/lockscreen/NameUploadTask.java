/*
 * Sends one name to the page's insert URL as a form-encoded POST on a background thread, then
 * reads the reply as ISO-8859-1 text and parses it as JSON. The HTTP status and the parsed object
 * are kept in fields. onPostExecute does nothing beyond the base call, so nothing on the page is
 * updated here.
 */
package global.lockscreen;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class NameUploadTask extends AsyncTask<String, Void, Void> {

	public NameUploadTask(MainPage activity, Context context) {
		super();
		this.mainPage = activity;
		this.context = context;
	}

	protected final MainPage mainPage;
	Context context;
	InputStream responseStream;

	JSONObject responseJson;

	int statusCode;

	@Override
	protected Void doInBackground(String... params) {
		// Expects the name as the first argument; calling execute() with no arguments throws
		// ArrayIndexOutOfBoundsException on the background thread.
		String name = params[0];
		Log.i("Name",name);
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(mainPage.insertUrl);
		HttpResponse response;
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("name", name));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			response = httpclient.execute(httppost);
			StatusLine statusLine = response.getStatusLine();
			statusCode = statusLine.getStatusCode();

		} catch (Exception e) {
			Log.e("Fail 1", e.toString());
			return null;
		}
		try {

			HttpEntity entity = response.getEntity();
			responseStream = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					responseStream, "iso-8859-1"), 8);
			StringBuilder sbr = new StringBuilder();
			String currentLine = null;

			// Lines are joined without separators, so a multi-line reply is parsed as one line,
			// and each pass prints the whole buffer so far.
			while ((currentLine = reader.readLine()) != null) {
				sbr.append(currentLine);
				System.out.println(sbr);
			}
			responseStream.close();
			// If the reply is not a JSON object, the exception is swallowed and responseJson keeps
			// its previous value, null at first.
			responseJson = new JSONObject(sbr.toString());
		} catch (Exception e) {
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}

	protected void handleResult(Void result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}

}
