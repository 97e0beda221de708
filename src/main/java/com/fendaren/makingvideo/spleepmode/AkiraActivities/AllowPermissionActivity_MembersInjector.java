/*
 * Injects AllowPermissionActivity's mySharedPreferenceLazy field. It keeps the Provider handed to
 * the constructor or to create, and injectMembers wraps it in DoubleCheck.lazy. That wrapper
 * defers the call to the provider until the activity's first get() and caches the returned
 * CustomSharedPref for later calls. The static inject method makes the same assignment for an
 * explicit provider.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AllowPermissionActivity_MembersInjector implements MembersInjector<AllowPermissionActivity> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public AllowPermissionActivity_MembersInjector(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<AllowPermissionActivity> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new AllowPermissionActivity_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(AllowPermissionActivity instance) {
    // Rejects a null activity before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  public static void injectMySharedPreferenceLazy(
      AllowPermissionActivity instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
