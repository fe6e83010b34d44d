// Stand-in for the ad service's SDK: the banner size that AdView is given.
package com.facebook.ads;

public enum AdSize {
	BANNER_320_50
}
