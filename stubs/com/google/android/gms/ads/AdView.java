/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no open registry serves:
 * the banner view. It takes its place in the layout but no ad ever loads into it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * This stub requests nothing, while the library fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
