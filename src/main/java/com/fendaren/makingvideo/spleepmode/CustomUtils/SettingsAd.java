/*
 * Keeps one interstitial ad in a static field shared by every caller: loadAd swaps in a new ad and
 * starts loading it, showAd displays it only once loading has finished, and destroyAd releases it.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

public class SettingsAd {

    static InterstitialAd interstitialAd;

    /**
     * Each call destroys and replaces the static ad, so showAd and destroyAd always act on the
     * most recently loaded one.
     */
    public static void loadAd(Activity activity) {
        destroyAd();
        interstitialAd = new InterstitialAd(activity, "YOUR_SETTINGS_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // Reloads the same instance after each dismissal, so a later showAd finds a loaded
                // ad without another loadAd call.
                interstitialAd.loadAd();
            }
        });
    }

    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public static void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
