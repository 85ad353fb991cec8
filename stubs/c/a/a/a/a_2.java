package c.a.a.a;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Stand-in for the native-ad helper (ad services are not rebuilt): it logs which network's native
 * ad is asked for, with its id, and renders nothing.
 */
public class a_2 {

    private static final String TAG = "NativeAdStandIn";

    public a_2(Activity activity) {
    }

    public void e(boolean show, Activity activity, String adUnitId) {
        Log.d(TAG, "native ad request: admob " + adUnitId);
    }

    public void g(NativeAdLayout container, LinearLayout layout, NativeAd nativeAd, Activity activity, String placementId) {
        Log.d(TAG, "native ad request: facebook " + placementId);
    }
}
