/*
 * Dagger members injector for SecurityQuestionActivity that fills its mySharedPreferenceLazy field
 * with a lazy CustomSharedPref. The provider is stored once and reused for every activity this
 * injector fills. The static injectMySharedPreferenceLazy makes the same assignment without an
 * injector instance.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SecurityQuestionActivity_MembersInjector implements MembersInjector<SecurityQuestionActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public SecurityQuestionActivity_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<SecurityQuestionActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new SecurityQuestionActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionActivity instance) {
    // A null activity is rejected with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider only on the first get() and caches the result for every
    // later get() on this activity's field.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(SecurityQuestionActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
