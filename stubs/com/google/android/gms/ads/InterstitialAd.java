/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no open registry serves:
 * the full-screen ad. No ad ever loads, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// This stub always returns false, while the library reports a loaded ad.
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
