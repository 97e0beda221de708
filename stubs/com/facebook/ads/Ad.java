// Stand-in for the Facebook Audience Network SDK, an ad service that cannot be had here.
package com.facebook.ads;

/**
 * An ad that listeners are told about.
 */
public interface Ad {
}
