/*
 * Shows the permission explanation in a scroll view and, when gotIt is tapped, records
 * setPermissAct(true) and picks the next screen from the password-active flag in CustomSharedPref.
 * The one injected lazy preference object serves every read and write in the click handler.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

public class AllowPermissionActivity extends AppCompatActivity {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    Button gotIt;
    ScrollView scrollBarPermiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akirapermission);

        App.get(this).getAkiraGlobalInterfaceCompo().injectPermissAc(this);

        gotIt=findViewById(R.id.gotIt);
        scrollBarPermiss=findViewById(R.id.scrollBarPermiss);

        // Keeps the scrollbar from fading, so it stays drawn as a cue that the text scrolls.
        scrollBarPermiss.setScrollbarFadingEnabled(false);

        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySharedPreferenceLazy.get().setPermissAct(true);
                // The flag is one-shot: when it is set, the user goes to FirstTimePassoedActivity
                // and the flag is cleared, so the next pass through here leads to
                // LoadingScreenActivity.
                if (mySharedPreferenceLazy.get().getPasswordActive()) {
                    startActivity(new Intent(AllowPermissionActivity.this, FirstTimePassoedActivity.class));
                    mySharedPreferenceLazy.get().setPasswordActive(false);
                    finish();
                }else{
                    startActivity(new Intent(AllowPermissionActivity.this, LoadingScreenActivity.class));
                    finish();
                }
            }
        });

    }
}
