/*
 * Supplies VerifyEmailActivity's single injected field. It keeps a Provider of CustomSharedPref,
 * and injectMembers wraps that provider in DoubleCheck.lazy so the activity gets a Lazy that calls
 * the provider at most once and caches the result. create and the static injector method are
 * alternate entry points to the same assignment.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VerifyEmailActivity_MembersInjector implements MembersInjector<VerifyEmailActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public VerifyEmailActivity_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<VerifyEmailActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new VerifyEmailActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(VerifyEmailActivity instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call builds a new Lazy wrapper; whether activities share one instance depends on the
    // provider.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(
      VerifyEmailActivity instance, Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
