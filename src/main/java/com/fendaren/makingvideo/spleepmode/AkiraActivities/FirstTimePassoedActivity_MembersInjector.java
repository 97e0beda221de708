/*
 * Gives FirstTimePassoedActivity its lazily resolved CustomSharedPref. The stored Provider comes
 * from the constructor or create; injectMembers and the static injectMySharedPreferenceLazy both
 * wrap a provider in DoubleCheck.lazy. The preference object is therefore fetched on the first
 * get() during onCreate, and that instance serves every later get(), including in onBackPressed.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FirstTimePassoedActivity_MembersInjector implements MembersInjector<FirstTimePassoedActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public FirstTimePassoedActivity_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<FirstTimePassoedActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new FirstTimePassoedActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(FirstTimePassoedActivity instance) {
    // Throws NullPointerException on a null target instead of assigning.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(
      FirstTimePassoedActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
