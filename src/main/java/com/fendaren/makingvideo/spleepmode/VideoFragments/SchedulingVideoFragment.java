/*
 * Tab fragment that reads the stored schedule from CustomSharedPref and shows it as a date and a
 * 24-hour time, with a button that opens the editing screen. Injection happens in onAttach, before
 * onCreateView builds the views and onResume fills them. So the text is rebuilt from storage
 * whenever the tab resumes.
 */
package com.fendaren.makingvideo.spleepmode.VideoFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.AkiraActivities.SetRecordingScheduleActivity;
import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The Schedule tab: shows the stored schedule and opens SetRecordingScheduleActivity to change it.
 */
public class SchedulingVideoFragment extends Fragment {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    TextView scheDateText, scheTimeText;
    Button setScheduleBtn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to FragmentActivity for App.get, so a host of any other type throws
        // ClassCastException.
        if (getActivity() != null) {
            App.get((FragmentActivity) context).getAkiraGlobalInterfaceCompo().injectScheduleFrag(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_schedule_frag, container, false);
        scheDateText = view.findViewById(R.id.scheDateText);
        scheTimeText = view.findViewById(R.id.scheTimeText);
        setScheduleBtn = view.findViewById(R.id.setScheduleBtn);
        setScheduleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SetRecordingScheduleActivity.class));
            }
        });
        return view;
    }

    /**
     * Shown here so the new schedule appears when the user comes back from setting it.
     */
    @Override
    public void onResume() {
        super.onResume();
        CustomSharedPref customSharedPref = mySharedPreferenceLazy.get();
        // Prints day, month and year in that order; the month is stored from 1, so it needs no
        // offset, and Locale.US keeps ASCII digits on any device locale. Example: day 5 and month
        // 3 print as 05/03/ followed by the year.
        scheDateText.setText(String.format(Locale.US, "%02d/%02d/%d", customSharedPref.getScheDay(), customSharedPref.getScheMonth(), customSharedPref.getScheYear()));
        // Example: hour 7 and minute 5 give 07:05.
        scheTimeText.setText(String.format(Locale.US, "%02d:%02d", customSharedPref.getScheHour(), customSharedPref.getScheMinute()));
    }
}
