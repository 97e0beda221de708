/*
 * Dagger members injector that gives a VideoRecordFragment its mySharedPreferenceLazy field,
 * wrapping the stored provider in DoubleCheck.lazy so the CustomSharedPref is built only on the
 * fragment's first get(). The static injectMySharedPreferenceLazy does the same assignment without
 * the null check that injectMembers performs. Per the fragment's onAttach, this only runs when the
 * fragment has an activity.
 */
package com.fendaren.makingvideo.spleepmode.VideoFragments;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VideoRecordFragment_MembersInjector implements MembersInjector<VideoRecordFragment> {
    private final Provider<CustomSharedPref> mySharedPreferenceLazyProvider;

    public VideoRecordFragment_MembersInjector(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
        this.mySharedPreferenceLazyProvider = mySharedPreferenceLazyProvider;
    }

    public static MembersInjector<VideoRecordFragment> create(Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
        return new VideoRecordFragment_MembersInjector(mySharedPreferenceLazyProvider);
    }

    @Override
    public void injectMembers(VideoRecordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call makes a new lazy, so every fragment instance caches its own
            // CustomSharedPref from its first get().
            instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
        }
    }

    public static void injectMySharedPreferenceLazy(VideoRecordFragment instance, Provider<CustomSharedPref> mySharedPreferenceLazyProvider) {
        instance.mySharedPreferenceLazy = DoubleCheck.lazy(mySharedPreferenceLazyProvider);
    }
}
