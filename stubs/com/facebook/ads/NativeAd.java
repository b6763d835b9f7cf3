// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which can't be had here.
// Carries placeholder texts and images (shown as solid green); loadAd() reports onAdLoaded on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
	public enum MediaCacheFlag {
		ALL
	}

	public static class Image {
		final int width, height;

		Image(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	AdListener listener;
	View registeredView;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(MediaCacheFlag flag) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
	}

	/**
	 * This only keeps the view. The SDK also makes clicks on it open the ad.
	 */
	public void registerViewForInteraction(View view) {
		registeredView = view;
	}

	public void unregisterView() {
		if (registeredView != null)
			registeredView.setOnTouchListener(null);
		registeredView = null;
	}

	/** The touch listener goes to the view registered for interaction. */
	public void setOnTouchListener(View.OnTouchListener touchListener) {
		registeredView.setOnTouchListener(touchListener);
	}

	public String getAdTitle() {
		return "Ad placeholder";
	}

	public String getAdBody() {
		return "Ad placeholder body text";
	}

	public Image getAdIcon() {
		return new Image(128, 128);
	}

	public Image getAdCoverImage() {
		return new Image(1200, 627);
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
		GradientDrawable placeholder = new GradientDrawable();
		placeholder.setColor(0xFF43A047);
		placeholder.setSize(image.getWidth(), image.getHeight());
		imageView.setImageDrawable(placeholder);
	}
}
