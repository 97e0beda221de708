/*
 * Fills the activity's lazy CustomSharedPref field from a provider. create or the constructor
 * keeps the provider, and each injection wraps it in DoubleCheck.lazy, so the preference object is
 * fetched on the first get() and then reused.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Assigns the Lazy<CustomSharedPref> field of SetRecordingScheduleActivity directly, so that field
 * must stay non-private.
 */
public final class SetRecordingScheduleActivity_MembersInjector implements MembersInjector<SetRecordingScheduleActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public SetRecordingScheduleActivity_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<SetRecordingScheduleActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new SetRecordingScheduleActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(SetRecordingScheduleActivity instance) {
    // A null activity fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes its own Lazy, so two activities hold separate cached values unless the
    // provider itself returns one instance.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  /**
   * This is the same assignment without the null check, for callers that have an instance and a
   * provider but no injector.
   */
  public static void injectMySharedPreferenceLazy(
      SetRecordingScheduleActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
