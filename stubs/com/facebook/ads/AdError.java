package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): why an ad failed to load. */
public class AdError {
}
