/*
 * Holds the app-wide ad state: when the app starts, it registers a listener on a remote config
 * stored under the "ADS" key. From that config it reads which network to use and the unit ids,
 * then sets up the banner and interstitial for that one network. Activities cast
 * getApplicationContext() to this class and call showBanner, showInterstitial and showNativeAd.
 * Each of those branches on networkAd and does nothing while it is null, so no ad can appear
 * before the config callback has run. Interstitial listeners request a new ad from their
 * callbacks, so one is usually ready for the next show call.
 */
package com.Calmezo.mozi.fozi;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c.a.a.a.a_2;
import c.b.b.a.a.b_2;
import c.b.b.a.a.e;
import c.b.b.a.a.h;
import c.b.c.j.d;
import c.b.c.j.f;
import c.b.c.j.l;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

public class MyApplication extends Application {

    /**
     * Created in initAdMob only, so it stays null unless the config names the AdMob network;
     * showBanner checks for that before use.
     */
    AdView adMobBanner;
    InterstitialAd facebookInterstitial;

    h interstitialAdMob;

    /**
     * Created in initFacebookAds; like the AdMob banner it is null when the other network is
     * chosen.
     */
    com.facebook.ads.AdView facebookBanner;

    //Remote config
    d remoteConfig;

    /**
     * Read through getTag by the config listener, which is an anonymous class.
     */
    private final String TAG = MyApplication.class.getSimpleName();

    // Ad networks
    String ADMOB_NETWORK = "admob";
    /**
     * Both names are compared with equalsIgnoreCase, so a config value such as "AdMob" or
     * "FACEBOOK" still selects the network.
     */
    String FACEBOOK_NETWORK = "facebook";

    /**
     * When non-null, the banner load callbacks add the freshly loaded banner here; showBanner uses
     * its own parameter of the same name, which shadows this field.
     */
    RelativeLayout bannerContainer;
    /**
     * Set only in the config callback. A value that matches neither network name leaves every ad
     * object unset, and the show methods then do nothing.
     */
    String networkAd;

    // native ads
    String nativeAdMobId;
    /**
     * Both native ids are read from the config and passed on by showNativeAd, depending on
     * networkAd.
     */
    String nativeFacebookId;

    /**
     * Initialises the Audience Network SDK before any ad object is built, then starts loading the
     * banner and the interstitial.
     */
    public void initFacebookAds(String bannerId, String interstitialId, String nativeId) {

        AudienceNetworkAds.initialize(this);

        facebookBanner = new com.facebook.ads.AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
        facebookBanner.loadAd();

        facebookBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                log("Banner Facebook on Failed Loaded");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                log("Banner Facebook on Loaded");
                // Goes through showBanner, so the banner is detached from any old parent and
                // replaces whatever the container held.
                if (bannerContainer != null) {
                    showBanner(bannerContainer);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        facebookInterstitial = new InterstitialAd(this, interstitialId);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Requests the next ad while this one is on screen; the dismiss callback requests
                // again, so a later showInterstitial has a chance of finding one loaded.
                getFacebookInterstitial(MyApplication.this).loadAd(); // Load Next Ad
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                getFacebookInterstitial(MyApplication.this).loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                log("Interstitial Facebook on Failed Loaded");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                log("Interstitial Facebook Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // First load. showInterstitial shows the ad only once isAdLoaded() is true, so earlier
        // calls are simply dropped.
        facebookInterstitial.loadAd();

    }

    /**
     * Chooses the native path from networkAd. The AdMob branch forwards only the activity and the
     * AdMob id, while the other branch also forwards the caller's layouts and NativeAd. Does
     * nothing before the config has arrived.
     */
    public void showNativeAd (NativeAdLayout container ,LinearLayout layout, NativeAd nativeAd, Activity activity) {
        if (networkAd != null) {
            if (networkAd.equalsIgnoreCase(ADMOB_NETWORK)) {
                new a_2(activity).e(true,activity,nativeAdMobId);
            } else if (networkAd.equalsIgnoreCase(FACEBOOK_NETWORK)) {
                new a_2(activity).g(container,layout,nativeAd,activity,nativeFacebookId);
            }
        }
    }

    /**
     * Builds the banner and the interstitial from the given unit ids and starts loading both. It
     * is called only from the config callback, which catches anything it throws.
     */
    public void initAdMob(String bannerId, String interstitialId, String nativeId) {

        adMobBanner = new AdView(this);
        adMobBanner.setAdSize(e.g);
        adMobBanner.setAdUnitId(bannerId);
        c.b.b.a.a.d request = new c.b.b.a.a.d.a_2().d();
        adMobBanner.b(request);

        adMobBanner.setAdListener(new b_2() {
            @Override
            public void j() {
                if (bannerContainer != null) {
                    bannerContainer.addView(getAdMobBanner(MyApplication.this));
                }
            }


        });

        interstitialAdMob = new h(this);
        interstitialAdMob.f(interstitialId);
        // Final, so the listener below can pass this same request object again in f().
        final c.b.b.a.a.d interstitialRequest = new c.b.b.a.a.d.a_2().c("B3EEABB8EE11C2BE770B684D95219ECB").d();
        interstitialAdMob.c(interstitialRequest);

        interstitialAdMob.d(new b_2() {
            @Override
            public void f() {
                super.f();
                // Loads the next interstitial with the same final request; the log below labels
                // this callback as the close event.
                getAdMobInterstitial(MyApplication.this).c(interstitialRequest);
                log("Interstitial onAdClosed");
            }

            @Override
            public void g(int i) {
                super.g(i);
                log("Interstitial onAdFailedToLoad");
            }

            @Override
            public void j() {
                super.j();
                log("Interstitial Loaded");
            }
        });
    }

    /**
     * Static accessors the anonymous listeners use to reach the ad fields through
     * MyApplication.this.
     */
    public static AdView getAdMobBanner(MyApplication application) {
        return application.adMobBanner;
    }

    public static h getAdMobInterstitial(MyApplication application) {
        return application.interstitialAdMob;
    }

    public static InterstitialAd getFacebookInterstitial(MyApplication application) {
        return application.facebookInterstitial;
    }

    /**
     * Moves the chosen network's banner into the given container. It first detaches the banner
     * from any parent, because a view can have only one parent and addView would throw otherwise.
     * It then clears the container so the banner is its only child. Returns early if the network
     * is unset or its banner was never created.
     */
    void showBanner(RelativeLayout bannerContainer) {
        if (networkAd != null) {
            if (networkAd.equalsIgnoreCase(ADMOB_NETWORK)) {

                if (adMobBanner == null) {
                    return;
                }
                if (adMobBanner.getParent() != null) {
                    ((ViewGroup) adMobBanner.getParent()).removeView(adMobBanner);
                }

                bannerContainer.removeAllViews();
                bannerContainer.addView(adMobBanner);
                bannerContainer.invalidate();

            } else if (networkAd.equalsIgnoreCase(FACEBOOK_NETWORK)) {

                if (facebookBanner == null) {
                    return;
                }
                if (facebookBanner.getParent() != null) {
                    ((ViewGroup) facebookBanner.getParent()).removeView(facebookBanner);
                }

                bannerContainer.removeAllViews();
                bannerContainer.addView(facebookBanner);
                bannerContainer.invalidate();
            }
        }
    }

    private void log(String s) {
        Log.d("myAd", s);
    }

    /**
     * A request is dropped, not queued, when no ad is ready: the Facebook branch shows only if
     * isAdLoaded() is true, and the AdMob branch is guarded in the same way by b().
     */
    void showInterstitial() {
        if (networkAd != null) {
            if (networkAd.equalsIgnoreCase(ADMOB_NETWORK)) {
                if (interstitialAdMob != null) {
                    if (interstitialAdMob.b()) {
                        interstitialAdMob.i();
                    }
                }
            } else if (networkAd.equalsIgnoreCase(FACEBOOK_NETWORK)) {
                if (facebookInterstitial != null) {
                    if (facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // remoteConfig gets a listener whose b() callback carries the config. All ad setup happens
        // there, so until it runs networkAd stays null.
        remoteConfig = f.b().e().e("ADS");

        remoteConfig.b(new l() {
            @Override
            public void a(c.b.c.j.b_2 error) {
                // nothing at the moment
            }

            @Override
            public void b(c.b.c.j.a_2 config) {

                // initialize ads ids from the remote config
                networkAd = config.a("networkAd").d().toString();
                // Both networks' ids are read every time; only the set matching networkAd is used
                // below.
                String admobBannerId = config.a("banner_id").d().toString();
                String admobInterstitialId = config.a("Interstitial_id").d().toString();

                 nativeAdMobId  = config.a("Nativeads_id").d().toString();

                String facebookBannerId = config.a("banner_idf").d().toString();
                String facebookInterstitialId = config.a("Interstitial_idf").d().toString();
                 nativeFacebookId = config.a("Nativeads_idf").d().toString();
                Log.d(getTag(MyApplication.this), "Nativeadsf: " + nativeFacebookId);
                Log.d(getTag(MyApplication.this), "NativeadsID: " + nativeAdMobId);



                // Only the chosen network is initialised. Any exception during setup is caught and
                // logged, so a bad id or SDK error does not escape the callback.
                if (networkAd.equalsIgnoreCase(ADMOB_NETWORK)) {
                    try {
                        initAdMob(admobBannerId, admobInterstitialId,nativeAdMobId);
                    } catch (Exception e) {
                        logMessage(MyApplication.this,"Somthing wrong about AdMob Request cause : " + e);
                    }
                } else {
                    if (networkAd.equalsIgnoreCase(FACEBOOK_NETWORK)) {
                        try {
                            initFacebookAds(facebookBannerId, facebookInterstitialId,nativeFacebookId);
                        } catch (Exception e) {
                            logMessage(MyApplication.this,"Somthing wrong about Facebook Request cause : " + e);
                        }
                    }
                }
            }

        });

    }
    /**
     * Static helpers that give the anonymous listener access to the private TAG and log.
     */
    static String getTag(MyApplication myApplication) {
        return myApplication.TAG;
    }

    static  void logMessage (MyApplication myApplication,String message) {
        myApplication.log(message);
    }

}
