/*
 * Factory that builds SharedPreferences on each get(), asking the context provider for a context
 * and passing it to the module's provider method.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AkiraGlobalInterfaceModu.provideSharedPreferrence. The component wraps it in
 * DoubleCheck, so the preferences are made once.
 */
public final class AkiraGlobalInterfaceModu_ProvideSharedPreferrenceFactory
    implements Factory<SharedPreferences> {
  private final AkiraGlobalInterfaceModu module;

  /**
   * Supplies the qualified application context; it is read only when get() runs, not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public AkiraGlobalInterfaceModu_ProvideSharedPreferrenceFactory(
      AkiraGlobalInterfaceModu module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException here, so callers never receive null
    // preferences.
    return Preconditions.checkNotNull(
        module.provideSharedPreferrence(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AkiraGlobalInterfaceModu module, Provider<Context> contextProvider) {
    return new AkiraGlobalInterfaceModu_ProvideSharedPreferrenceFactory(module, contextProvider);
  }
}
