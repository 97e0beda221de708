// Stand-in for the Facebook Audience Network SDK, an ad service that cannot be had here.
package com.facebook.ads;

/**
 * Listener with empty callbacks; apps override the ones they need.
 */
public abstract class AbstractAdListener {

    public void onInterstitialDismissed(Ad ad) {
    }
}
