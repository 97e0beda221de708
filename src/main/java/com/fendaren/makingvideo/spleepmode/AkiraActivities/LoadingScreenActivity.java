/*
 * Splash screen that can appear over the lock screen, waits four seconds, then routes the user
 * once. onCreate injects the lazy CustomSharedPref, sets window flags, inflates the layout and
 * posts splashRunnable on a Handler. The runnable reads the preferences to pick the next activity
 * and finishes this one. Back and onDestroy remove the pending runnable.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

public class LoadingScreenActivity extends AppCompatActivity {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    Handler splashHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.get(this).getAkiraGlobalInterfaceCompo().injectSplash(this);

        if (getWindow() != null) {
            // These flags let the window show over the keyguard, wake the screen and keep it on
            // while the splash is displayed.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setContentView(R.layout.content_splash);

        splashHandler = new Handler();
        splashHandler.postDelayed(splashRunnable, 4000);

    }

    private Runnable splashRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Only getSecurityPass true together with a non-null, non-empty getPasswordLock
                // leads to SecurityQuestionActivity. Every other combination, for example security
                // on with an empty lock, opens MainActivity.
                if(mySharedPreferenceLazy.get().getSecurityPass()){
                    if (mySharedPreferenceLazy.get().getSecurityPass()) {
                        if (mySharedPreferenceLazy.get().getPasswordLock()!=null && !mySharedPreferenceLazy.get().getPasswordLock().isEmpty()){
                            startActivity(new Intent(LoadingScreenActivity.this, SecurityQuestionActivity.class));
                            finish();
                        }
                        else {
                            startActivity(new Intent(LoadingScreenActivity.this, MainActivity.class));
                            finish();
                        }
                    }else{
                        startActivity(new Intent(LoadingScreenActivity.this, MainActivity.class));
                        finish();
                    }
                }else{
                    startActivity(new Intent(LoadingScreenActivity.this, MainActivity.class));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Removing the callback stops the delayed routing from starting an activity after the user
        // has backed out.
        if (splashHandler != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (splashHandler != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
        super.onDestroy();
    }
}
