// Stand-in for the Facebook Audience Network SDK, an ad service that cannot be had here.
package com.facebook.ads;

/**
 * With no ad service there is no test device to register.
 */
public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
