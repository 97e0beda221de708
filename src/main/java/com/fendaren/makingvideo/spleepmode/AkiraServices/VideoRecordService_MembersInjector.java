/*
 * Fills the service's mySharedPreferenceLazy field by wrapping the provider in DoubleCheck.lazy,
 * so CustomSharedPref is obtained on the first get() and the same instance is returned after that.
 */
package com.fendaren.makingvideo.spleepmode.AkiraServices;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VideoRecordService_MembersInjector
    implements MembersInjector<VideoRecordService> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public VideoRecordService_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<VideoRecordService> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new VideoRecordService_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(VideoRecordService instance) {
    // A null target fails here at once, with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  /**
   * Static form of the same injection, for callers that have a service instance and a provider.
   */
  public static void injectMySharedPreferenceLazy(
      VideoRecordService instance, Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
