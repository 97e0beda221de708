// Stand-in for the Facebook Audience Network SDK, an ad service that cannot be had here.
package com.facebook.ads;

import android.content.Context;

/**
 * Initialising does nothing: there is no ad service to connect to.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
