package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): banner sizes. */
public enum AdSize {
    /**
     * Only one size is defined here, while the real SDK offers several.
     */
    BANNER_HEIGHT_50
}
