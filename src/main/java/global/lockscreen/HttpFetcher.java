package global.lockscreen;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Fetches a URL's body over HTTP.
 */
class HttpFetcher {
	/** The request method that fetch takes; GET is the only one. */
	static final int GET = 1;

	/**
	 * GETs url and returns the body, or null when the request fails.
	 */
	String fetch(String url, int method) {
		try {
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			// Any status but 200 gives null, the same as a thrown error, so callers cannot tell
			// them apart.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			// The body is decoded with the entity's charset, or ISO-8859-1 when none is declared.
			return EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			Log.e("HttpFetcher", e.toString());
			return null;
		}
	}
}
