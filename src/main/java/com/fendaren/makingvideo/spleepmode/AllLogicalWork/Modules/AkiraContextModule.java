/*
 * Dagger module that supplies the context passed to its constructor under the application-context
 * qualifier.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules;

import android.content.Context;

import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraQualifiers.AkiraApplicationContext;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraScopes.AkiraGlobalInterfaceScop;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the context App hands it, which is the application itself.
 */
@Module
public class AkiraContextModule {

    private final Context context;

    public AkiraContextModule(Context context) {
        this.context = context;
    }

    /**
     * Scoped, so the component keeps the first result and hands the same object to every consumer.
     */
    @AkiraGlobalInterfaceScop
    @Provides
    @AkiraApplicationContext
    public Context context() {
        return context;
    }
}
