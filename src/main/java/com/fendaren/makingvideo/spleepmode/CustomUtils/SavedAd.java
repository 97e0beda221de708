/*
 * Holds a single interstitial for the saved-video placement in a static field that the loading and
 * showing activities share.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * Loaded by MainActivity and shown by RecordedVideoActivity.
 */
public class SavedAd {

    static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        // An older ad is destroyed first, so each reload leaves only one instance.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activity, "YOUR_SAVED_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    public static void showAd() {
        // This does nothing until loadAd has run and the ad reports that it has loaded.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
