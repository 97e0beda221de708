/*
 * Dagger members injector that fills a SchedulingVideoFragment's mySharedPreferenceLazy field with
 * a lazy wrapper around the given provider, so no CustomSharedPref is built until the fragment
 * first calls get(). The constructor and create only store the provider. injectMembers rejects a
 * null fragment, while the static injectMySharedPreferenceLazy sets the field directly without
 * that check.
 */
package com.fendaren.makingvideo.spleepmode.VideoFragments;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SchedulingVideoFragment_MembersInjector implements MembersInjector<SchedulingVideoFragment> {
    private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

    public SchedulingVideoFragment_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
        this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
    }

    public static MembersInjector<SchedulingVideoFragment> create(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
        return new SchedulingVideoFragment_MembersInjector(mySharedPreferenceLazyProvider);
    }

    @Override
    public void injectMembers(SchedulingVideoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new DoubleCheck per injection, so each fragment caches its own first result and
            // gets that same instance on every later get().
            instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
        }
    }

    public static void injectMySharedPreferenceLazy(SchedulingVideoFragment instance, Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
        instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
    }
}
