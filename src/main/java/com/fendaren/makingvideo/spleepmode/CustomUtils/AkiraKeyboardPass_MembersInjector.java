/*
 * Dagger injector that gives an AkiraKeyboardPass its Lazy<CustomSharedPref> by writing the field
 * inherited from AkiraPinPad. That field is package-private, so only code in this package can
 * reach it.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injector for AkiraKeyboardPass. The view's constructor runs it through the component's injectNewKeyboardView.
 */
public final class AkiraKeyboardPass_MembersInjector implements MembersInjector<AkiraKeyboardPass> {
  /**
   * Provider handed in by the component; it is not called until the Lazy's first get().
   */
  private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

  public AkiraKeyboardPass_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
  }

  public static MembersInjector<AkiraKeyboardPass> create(
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    return new AkiraKeyboardPass_MembersInjector(mySharedPreferenceLazyProvider);
  }

  @Override
  public void injectMembers(AkiraKeyboardPass instance) {
    // A null view fails here with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether pads share one CustomSharedPref depends on the provider the component passes in, not
    // on this line.
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }

  /**
   * Static form that assigns the same field without needing an injector instance.
   */
  public static void injectMySharedPreferenceLazy(AkiraKeyboardPass instance,
      Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
    instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
  }
}
