package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): a banner, a plain view with a word
 * on it. A load is answered later on the main looper: a non-empty placement id loads, an empty one
 * fails.
 */
public class AdView extends TextView implements Ad {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setText("Facebook banner");
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d("FacebookStandIn", "banner load " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Decided by the id alone; the real SDK fetches ads over the network.
                if (placementId != null && !placementId.isEmpty()) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }
}
