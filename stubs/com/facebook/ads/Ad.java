// Stand-in for the ad service's SDK, which is not rebuilt here: an ad that the listeners are told of.
package com.facebook.ads;

public interface Ad {
}
