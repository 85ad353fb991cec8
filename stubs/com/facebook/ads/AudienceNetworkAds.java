package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): its set-up. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
        // Only logs, while the real call initializes the SDK.
        Log.d("FacebookStandIn", "initialize");
    }
}
