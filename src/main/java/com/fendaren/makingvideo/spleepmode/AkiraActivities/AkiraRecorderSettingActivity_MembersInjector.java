/*
 * Sets the one injectable field of AkiraRecorderSettingActivity. The constructor and create only
 * keep a Provider of CustomSharedPref; injectMembers, or the static helper given a provider
 * directly, then stores DoubleCheck.lazy of that provider in mySharedPreferenceLazy, so the
 * preference object is obtained on the first get() and that same instance is returned afterwards.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AkiraRecorderSettingActivity_MembersInjector implements MembersInjector<AkiraRecorderSettingActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public AkiraRecorderSettingActivity_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<AkiraRecorderSettingActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new AkiraRecorderSettingActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(AkiraRecorderSettingActivity instance) {
    // A null target fails fast here instead of failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(
      AkiraRecorderSettingActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
