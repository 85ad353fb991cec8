/*
 * Settings screen that shows the shared banner and native ad through MyApplication. Its buttons
 * open MoreApps, rate the app in the store, share a store link as plain text, and go back to
 * MainActivity while requesting an interstitial. Every ad call is forwarded to the application,
 * which does nothing until its remote config has chosen a network.
 */
package com.Calmezo.mozi.fozi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.List;

public class settings extends AppCompatActivity {
    NativeAd nativeAd;
    ImageView backButton, moreAppsButton, rateButton, shareButton;
    LinearLayout nativeAdContainer;
    MyApplication app;

    private void showInterstitial() {
        app = (MyApplication) getApplicationContext();
        app.showInterstitial();
    }

    /**
     * Passes this screen's banner container, into which MyApplication moves the banner after
     * detaching it from any earlier screen.
     */
    private void showBanner() {
        app = (MyApplication) getApplicationContext();
        RelativeLayout bannerContainer = findViewById(R.id.banner);
        app.showBanner(bannerContainer);
    }

    public void showNativeAd() {
        app = (MyApplication) getApplicationContext();
        NativeAdLayout container = findViewById(R.id.native_ad_container);
        app.showNativeAd(container, nativeAdContainer, nativeAd, this);
    }

    /**
     * Returns true when at least one activity matches the intent under MATCH_DEFAULT_ONLY. Sharing
     * checks this first, because startActivity with no handler would throw
     * ActivityNotFoundException.
     */
    public boolean canHandleIntent(Intent intent) {
        PackageManager manager = getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Both ad calls look up views in this layout, so they must come after setContentView.
        showBanner();
        showNativeAd();

        moreAppsButton = findViewById(R.id.moreapp);
        rateButton = findViewById(R.id.rateus);
        shareButton = findViewById(R.id.shareapp);
        backButton = findViewById(R.id.backbutton);

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent moreAppsIntent = new Intent(getApplicationContext(), MoreApps.class);
                startActivity(moreAppsIntent);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open the Play Store app; fall back to the browser if it is not available
                try {
                    // The package name is read at run time, so the store page always matches the
                    // installed app.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    //Play store is not available. Open with Browser.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The shared text combines the app name with a store link built from the package
                // name.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " ** Install from this link : https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");

                // If no app can take a plain-text share, a toast is shown instead of starting the
                // intent.
                if (canHandleIntent(share)) {
                    startActivity(share);
                } else {
                    Toast.makeText(settings.this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(settings.this, MainActivity.class);
                startActivity(mainIntent);
                // MainActivity is started without finishing this screen, and the interstitial
                // request follows the start.
                showInterstitial();
            }
        });
    }
}
