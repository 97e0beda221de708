/*
 * Dagger members injector that gives SecondPasswordACtivity a lazily resolved CustomSharedPref in
 * its mySharedPreferenceLazy field. create wraps a provider in an injector, injectMembers fills
 * one activity, and the static injectMySharedPreferenceLazy makes the same assignment directly.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SecondPasswordACtivity_MembersInjector implements MembersInjector<SecondPasswordACtivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public SecondPasswordACtivity_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<SecondPasswordACtivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new SecondPasswordACtivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(SecondPasswordACtivity instance) {
    // A null activity is rejected with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider only on the first get() and returns that same instance
    // on every later get().
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(SecondPasswordACtivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
