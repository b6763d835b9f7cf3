// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which can't be had here.
// loadAd() reports onAdLoaded on the main thread; show() only reports onInterstitialDisplayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	InterstitialAdListener listener;
	boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * This always loads. The SDK may call onError instead.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			listener.onAdLoaded(this);
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		listener.onInterstitialDisplayed(this);
	}
}
