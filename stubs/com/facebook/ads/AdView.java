// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which can't be had here.
// The banner is a grey box that shows the word "Ad" once loadAd() is called.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setBackgroundColor(0xFFDDDDDD);
		setTextColor(0xFF222222);
		setGravity(Gravity.CENTER);
		setPadding(16, 16, 16, 16);
	}

	public void loadAd() {
		setText("Ad");
	}
}
