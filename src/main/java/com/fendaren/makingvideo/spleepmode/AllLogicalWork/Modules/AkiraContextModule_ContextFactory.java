/*
 * Factory that returns the context held by an AkiraContextModule each time get() is called.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AkiraContextModule.context(). Caching is left to the component.
 */
public final class AkiraContextModule_ContextFactory implements Factory<Context> {
  private final AkiraContextModule module;

  public AkiraContextModule_ContextFactory(AkiraContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A module built with a null context makes this throw NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AkiraContextModule module) {
    return new AkiraContextModule_ContextFactory(module);
  }
}
