/*
 * Dagger members injector that puts a lazily resolved CustomSharedPref into
 * RecordedVideoActivity's mySharedPreferenceLazy field. create builds an injector around a
 * provider. injectMembers fills a given activity, and the static injectMySharedPreferenceLazy does
 * the same assignment without an injector instance.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RecordedVideoActivity_MembersInjector implements MembersInjector<RecordedVideoActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public RecordedVideoActivity_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<RecordedVideoActivity> create(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new RecordedVideoActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(RecordedVideoActivity instance) {
    // A null activity is rejected with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy delays the provider call until the first get() and then returns that same
    // instance on every later get().
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(RecordedVideoActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
