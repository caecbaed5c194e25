// Stand-in for the AdMob SDK's banner view (no ad server can be had here): it inflates from a
// layout, logs each request with its keywords and, having no ad to show, stays empty.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "no ad for keywords " + request.keywords);
	}
}
