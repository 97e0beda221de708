/*
 * Wires LoadingScreenActivity's mySharedPreferenceLazy field. A Provider of CustomSharedPref is
 * held from construction, and injectMembers wraps it in DoubleCheck.lazy, so nothing is fetched
 * until the splash runnable first calls get(); after that the cached instance is reused. The
 * static injectMySharedPreferenceLazy performs the same wrapping for a provider passed in.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoadingScreenActivity_MembersInjector implements MembersInjector<LoadingScreenActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public LoadingScreenActivity_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<LoadingScreenActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new LoadingScreenActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(LoadingScreenActivity instance) {
    // A null activity triggers a NullPointerException with an explanatory message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(
      LoadingScreenActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
