/*
 * Dagger injector that fills the Lazy<CustomSharedPref> a KeyboardView inherits from AkiraPinPad;
 * the field is package-private, and this class shares its package.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injector for KeyboardView. The view's constructor runs it through the component's injectKeyboardView.
 */
public final class KeyboardView_MembersInjector implements MembersInjector<KeyboardView> {
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public KeyboardView_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<KeyboardView> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new KeyboardView_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(KeyboardView instance) {
    // A null view is rejected with an explicit message before the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is not called here; the CustomSharedPref is created or fetched on the Lazy's
    // first get(), in onPinEntered.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  /**
   * Static variant that sets the same field with a caller-supplied provider.
   */
  public static void injectMySharedPreferenceLazy(KeyboardView instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
