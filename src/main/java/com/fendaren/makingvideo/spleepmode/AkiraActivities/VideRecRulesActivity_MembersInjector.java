/*
 * Supplies VideRecRulesActivity's one injected field. It holds a Provider of CustomSharedPref, and
 * injectMembers wraps it with DoubleCheck.lazy, so the activity's Lazy calls the provider at most
 * once and then returns the cached instance. create and the static method perform the same
 * assignment from outside.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VideRecRulesActivity_MembersInjector
    implements MembersInjector<VideRecRulesActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public VideRecRulesActivity_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<VideRecRulesActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new VideRecRulesActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(VideRecRulesActivity instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh Lazy wrapper is built per injected activity; sharing of the underlying object
    // depends on the provider.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(
      VideRecRulesActivity instance, Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
