/*
 * Loads a full-screen ad and shows it from its loaded callback. Each call replaces the ad held in
 * the static field, and the callback shows whatever ad that field holds when loading ends. Errors,
 * clicks, display and dismissal are ignored.
 */
package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class BannerAndFullAD {

	private static InterstitialAd fullScreenAd;

	/**
	 * Loads a full-screen ad and shows it once it has loaded.
	 */
	public static void loadFullScreenAd(Context context) {
		fullScreenAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		fullScreenAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				fullScreenAd.show();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}
		});
		// The listener is set before loading starts, so the loaded callback has a listener to
		// reach.
		fullScreenAd.loadAd();
	}
}
