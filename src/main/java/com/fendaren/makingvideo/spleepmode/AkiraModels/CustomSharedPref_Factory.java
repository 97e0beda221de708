/*
 * Builds CustomSharedPref on demand for Dagger. get() asks the stored provider for
 * SharedPreferences and passes it to the injecting constructor, returning a new instance on every
 * call with no caching here.
 */
package com.fendaren.makingvideo.spleepmode.AkiraModels;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomSharedPref_Factory implements Factory<CustomSharedPref> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CustomSharedPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CustomSharedPref get() {
    return new CustomSharedPref(sharedPreferencesProvider.get());
  }

  public static Factory<CustomSharedPref> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CustomSharedPref_Factory(sharedPreferencesProvider);
  }
}
