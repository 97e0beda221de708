/*
 * Screen that hosts the recording tabs: a toolbar with an up arrow, a ViewPager filled by
 * AkiraVideoRecAdapter, and a TabLayout linked to that pager. onCreate sets the layout, has the
 * app component inject the CustomSharedPref lazy, and wires the toolbar and pager. It then
 * schedules BackgroundRecorderAd.showAd to run 800 ms later through a Handler.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllAdapters.AkiraVideoRecAdapter;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.BackgroundRecorderAd;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

public class RecorderTabActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager recordViewPager;
    AkiraVideoRecAdapter akiraVideoRecAdapter;
    Toolbar toolbar;

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akirarecorder);
        // Injection runs right after setContentView, so mySharedPreferenceLazy stays null until
        // this call returns.
        App.get(this).getAkiraGlobalInterfaceCompo().injectRecorderActivity(this);
        toolbar = findViewById(R.id.recorderToolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The up arrow closes this activity directly with finish() instead of using
        // parent-activity navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);

        recordViewPager = findViewById(R.id.recordViewPager);

        // The adapter is given the support fragment manager, so the pages it supplies live as
        // fragments of this activity.
        akiraVideoRecAdapter = new AkiraVideoRecAdapter(this,getSupportFragmentManager());
        recordViewPager.setAdapter(akiraVideoRecAdapter);

        // This must follow setAdapter, because setupWithViewPager builds the tabs from the adapter
        // the pager holds at that moment.
        tabLayout.setupWithViewPager(recordViewPager);
        recordViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        showAdDelayWay();
    }

    private void showAdDelayWay(){
        // new Handler() created in onCreate binds to the main thread's looper, so showAd runs on
        // the UI thread about 800 ms after the screen is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BackgroundRecorderAd.showAd();
            }
        },800);
    }
}
