/*
 * Shows the recorder preferences as switches and writes each toggle straight back through the
 * injected CustomSharedPref. onCreate injects and wires the toolbar. It then seeds every switch
 * from its stored value before attaching the shared listener, so seeding never writes.
 * onCheckedChanged maps the switch id to its setter. The password switch and the change-password
 * link both lead to the set-password screen when no password is stored, and that route finishes
 * this screen.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.SettingsAd;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The recorder settings. Each switch shows its stored value and stores a change at once; the
 * service and the record screen read them back.
 */
public class AkiraRecorderSettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    Toolbar toolbar;
    TextView changePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_recorder_setting);
        // Must run before any mySharedPreferenceLazy.get() below, or the field is still null.
        App.get(this).getAkiraGlobalInterfaceCompo().injectRecorderSettings(this);
        toolbar = findViewById(R.id.settingsToolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Set after setSupportActionBar, which gives the toolbar its own navigation listener, so
        // this one replaces it and the up arrow just closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CustomSharedPref customSharedPref = mySharedPreferenceLazy.get();
        initSwitch(R.id.previewSwitch, customSharedPref.getPreviewActive());
        initSwitch(R.id.timerSwitch, customSharedPref.getTimerActive());
        initSwitch(R.id.startVibrateSwitch, customSharedPref.getStartVideoVibrate());
        initSwitch(R.id.stopVibrateSwitch, customSharedPref.getStopVideoVibrate());
        initSwitch(R.id.recordCompSwitch, customSharedPref.getRecordCompNoti());
        // Checked only for the front camera; any other stored side shows as off, and toggling
        // stores front or back.
        initSwitch(R.id.frontCamSwitch, customSharedPref.getCamSide() == Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Mode 1 shows as on; any other value shows as off, and toggling stores 1 or 0.
        initSwitch(R.id.focusSwitch, customSharedPref.getAutoFocusMode() == 1);
        initSwitch(R.id.passwordSwitch, customSharedPref.getSecurityPass());

        changePassword = findViewById(R.id.changePassword);
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a password, the current one is asked for first; without one, this goes
                // straight to creating one and closes settings.
                if (isPasswordSaved()) {
                    startActivity(new Intent(AkiraRecorderSettingActivity.this, REsetPAsswordActivity.class));
                } else {
                    setNewPassword();
                }
            }
        });

        SettingsAd.loadAd(this);
        // Posted to the main thread's handler, giving the load started above 800 ms before the
        // show is attempted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SettingsAd.showAd();
            }
        }, 800);
    }

    private void initSwitch(int id, boolean checked) {
        SwitchCompat switchCompat = findViewById(id);
        // The listener is attached only after setChecked, so seeding the stored value does not
        // call onCheckedChanged. The other order would write every value back and, with the lock
        // stored on but no password, open the set-password screen on every launch.
        switchCompat.setChecked(checked);
        switchCompat.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CustomSharedPref customSharedPref = mySharedPreferenceLazy.get();
        switch (buttonView.getId()) {
            case R.id.previewSwitch:
                customSharedPref.setPreviewActive(isChecked);
                break;
            case R.id.timerSwitch:
                customSharedPref.setTimerActive(isChecked);
                break;
            case R.id.startVibrateSwitch:
                customSharedPref.setStartVideoVibrate(isChecked);
                break;
            case R.id.stopVibrateSwitch:
                customSharedPref.setStopVideoVibrate(isChecked);
                break;
            case R.id.recordCompSwitch:
                customSharedPref.setRecordCompNoti(isChecked);
                break;
            case R.id.frontCamSwitch:
                customSharedPref.setCamSide(isChecked ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
                break;
            case R.id.focusSwitch:
                customSharedPref.setAutoFocusMode(isChecked ? 1 : 0);
                break;
            case R.id.passwordSwitch:
                // The lock needs a password: without one the set-password flow runs first and
                // comes back to a new settings screen.
                if (isChecked && !isPasswordSaved()) {
                    setNewPassword();
                } else {
                    // Turning the lock off is stored even when no password exists; turning it on
                    // is stored only when one does.
                    customSharedPref.setSecurityPass(isChecked);
                }
                break;
        }
    }

    private boolean isPasswordSaved() {
        String password = mySharedPreferenceLazy.get().getPasswordLock();
        // Null and the empty string both count as no password.
        return password != null && !password.isEmpty();
    }

    private void setNewPassword() {
        startActivity(new Intent(this, FirstTimePassoedActivity.class).putExtra("isFromSettings", true));
        // This screen finishes, so pressing back from the password screen does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        SettingsAd.destroyAd();
        super.onDestroy();
    }
}
