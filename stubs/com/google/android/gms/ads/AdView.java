package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d;
import c.b.b.a.a.e;

/**
 * Stand-in for the AdMob SDK's banner (ad services are not rebuilt): a plain view with a word on
 * it. A load is answered later on the main looper: a non-empty unit id loads, an empty one fails.
 */
public class AdView extends TextView {

    private String adUnitId;
    private b_2 listener;

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
    }

    /**
     * The size is ignored here, while the real AdView needs one set before loading.
     */
    public void setAdSize(e size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void b(d request) {
        Log.d("AdMobStandIn", "banner load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    listener.j();
                } else {
                    listener.g(3);
                }
            }
        });
    }
}
