package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AdMob SDK's interstitial (ad services are not rebuilt). A load is answered later
 * on the main looper: a non-empty unit id loads, an empty one fails. Showing uses the ad up and
 * reports it closed.
 */
public class h {

    private static final String TAG = "AdMobStandIn";
    private String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(b_2 listener) {
        this.listener = listener;
    }

    public void c(d request) {
        Log.d(TAG, "interstitial load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = adUnitId != null && !adUnitId.isEmpty();
                Log.d(TAG, "interstitial " + (loaded ? "loaded " : "failed ") + adUnitId);
                if (listener != null) {
                    if (loaded) {
                        listener.j();
                    } else {
                        listener.g(3);
                    }
                }
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        Log.d(TAG, "interstitial show " + adUnitId + ", loaded: " + loaded);
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.f();
                }
            }
        });
    }
}
