// Stand-in for the ad service's SDK: a full-screen ad that loads at once, with nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdLoaded(this);
	}

	public void show() {
	}
}
