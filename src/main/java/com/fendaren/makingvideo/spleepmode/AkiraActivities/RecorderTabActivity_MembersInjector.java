/*
 * Dagger members injector for RecorderTabActivity that assigns a lazily resolved CustomSharedPref
 * to its mySharedPreferenceLazy field. The provider is stored once in the constructor and reused
 * for every activity this injector fills. The static helper makes the same assignment without an
 * injector.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RecorderTabActivity_MembersInjector implements MembersInjector<RecorderTabActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public RecorderTabActivity_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<RecorderTabActivity> create(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new RecorderTabActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(RecorderTabActivity instance) {
    // A null activity is rejected with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection wraps the provider in a new DoubleCheck lazy, which calls the provider on the
    // first get() and caches that result.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(RecorderTabActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
