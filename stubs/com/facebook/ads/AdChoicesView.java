// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which can't be had here.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
	public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
		super(context);
		setText("AdChoices");
		setTextColor(0xFFFFFFFF);
		setBackgroundColor(0xFF1E88E5);
	}
}
