/*
 * Module that turns the qualified application context into the app's default SharedPreferences;
 * including AkiraContextModule lets the component obtain that context.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraQualifiers.AkiraApplicationContext;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraScopes.AkiraGlobalInterfaceScop;

import dagger.Module;
import dagger.Provides;

/**
 * The component's module. Every CustomSharedPref wraps the one SharedPreferences made here.
 */
@Module(includes = AkiraContextModule.class)
public class AkiraGlobalInterfaceModu {

    @AkiraGlobalInterfaceScop
    @Provides
    public SharedPreferences provideSharedPreferrence(@AkiraApplicationContext Context context) {
        // Uses the default preferences file for the context's package, so any code reading default
        // preferences sees the same values.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
