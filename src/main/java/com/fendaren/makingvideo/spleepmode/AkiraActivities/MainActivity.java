/*
 * Home screen that wires three buttons to the record, saved-videos and settings screens. On create
 * it shows the splash ad and starts loading the saved-videos and background-recorder ads. That
 * gives them time to load before those screens call showAd, which skips an ad that has not
 * finished loading.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.BackgroundRecorderAd;
import com.fendaren.makingvideo.spleepmode.CustomUtils.SavedAd;
import com.fendaren.makingvideo.spleepmode.CustomUtils.SplashAd;
import com.fendaren.makingvideo.spleepmode.R;

/**
 * Home screen: record, saved videos and settings. It shows the ad loaded on the terms screen and
 * loads the ones the record and saved-videos screens show.
 */
public class MainActivity extends AppCompatActivity {

    Button recordVideoBtn, savedVideoBtn, settingsBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        App.get(this).getAkiraGlobalInterfaceCompo().injectMainActivity(this);

        SplashAd.showAd();
        // Each loadAd destroys the ad it held and starts a new load, so recreating this screen,
        // such as on rotation, restarts both loads.
        SavedAd.loadAd(this);
        BackgroundRecorderAd.loadAd(this);

        recordVideoBtn = findViewById(R.id.recordVideoBtn);
        savedVideoBtn = findViewById(R.id.savedVideoBtn);
        settingsBtn = findViewById(R.id.settingsBtn);

        // Each button only starts its screen; this activity stays underneath, so back returns
        // here.
        recordVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RecorderTabActivity.class));
            }
        });
        savedVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RecordedVideoActivity.class));
            }
        });
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AkiraRecorderSettingActivity.class));
            }
        });
    }
}
