/*
 * Supplies a two-page pager: position 0 is a new VideoRecordFragment titled "Recording", and
 * position 1 is a new SchedulingVideoFragment titled "Schedule".
 */
package com.fendaren.makingvideo.spleepmode.AllAdapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fendaren.makingvideo.spleepmode.VideoFragments.SchedulingVideoFragment;
import com.fendaren.makingvideo.spleepmode.VideoFragments.VideoRecordFragment;

public class AkiraVideoRecAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public AkiraVideoRecAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Builds a fresh fragment on each call, because the state pager saves and restores page state
     * itself; keep these cases in step with getCount and getPageTitle.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new VideoRecordFragment();
            case 1:
                return new SchedulingVideoFragment();
            default:
                return null;
        }
    }

    /**
     * Fixed at 2, so the pager only asks for positions 0 and 1 and the null default branches are
     * not reached.
     */
    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Recording";
            case 1:
                return "Schedule";
            default:
                return null;
        }
    }
}
