/*
 * Keeps one interstitial ad in a static field: loadAd destroys any earlier ad and starts a new
 * load, showAd displays it only if loading finished, and nothing reloads it after it is shown.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class SplashAd {

    static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        destroyAd();
        interstitialAd = new InterstitialAd(activity, "YOUR_SPLASH_PLACEMENT_ID");
        interstitialAd.loadAd();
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
