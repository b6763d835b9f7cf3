// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which can't be had here.
// Shows a solid orange box once it is given a native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
	public MediaView(Context context) {
		super(context);
	}

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(NativeAd nativeAd) {
		setBackgroundColor(0xFFFF8F00);
	}
}
