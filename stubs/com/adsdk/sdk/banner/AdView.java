// Stand-in for the MobFox SDK's banner view (no ad server can be had here): it inflates from a
// layout and answers each listener, as a server with nothing to show would, with noAdFound.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.adsdk.sdk.AdListener;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.noAdFound();
			}
		});
	}
}
