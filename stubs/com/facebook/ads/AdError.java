// Stand-in for the ad service's SDK: the error handed to AdListener.onError. The stand-in never fails.
package com.facebook.ads;

public class AdError {
}
