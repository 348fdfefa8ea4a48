// Stand-in for the ad SDK's AdView: a plain View that layouts inflate. It shows no ad and makes no
// network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the request; the stand-in serves no ad. */
	public void loadAd(AdRequest request) {
	}
}
