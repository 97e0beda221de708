/*
 * Keeps one shared interstitial for the background-recorder placement. loadAd replaces it, and
 * showAd displays it only once it has loaded.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * Loaded by MainActivity and shown by RecorderTabActivity.
 */
public class BackgroundRecorderAd {

    static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        // The previous ad is destroyed before it is replaced, so repeated loads keep only one live
        // instance.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activity, "YOUR_BACKGROUND_RECORDER_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    public static void showAd() {
        // A call before any loadAd, or before loading finishes, is silently skipped.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
