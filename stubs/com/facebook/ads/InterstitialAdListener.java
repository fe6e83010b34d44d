// Stand-in for the ad service's SDK: what a full-screen ad reports besides AdListener's calls.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
