/*
 * Consent screen: onCreate inflates the layout, has the application component fill the lazy
 * CustomSharedPref field, then wires two buttons. Accept saves true through setUserSecureAct and
 * opens AllowPermissionActivity; decline saves false and only closes this screen.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

public class AkiraUserSecureityActivity extends AppCompatActivity {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    Button declineSec,acceptSec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_user_secure);

        // Injection must come before the click listeners can fire; a click without it would call
        // get() on a null field.
        App.get(this).getAkiraGlobalInterfaceCompo().injectUserSecurityAc(this);

        declineSec=findViewById(R.id.declineSec);
        acceptSec=findViewById(R.id.acceptSec) ;

        acceptSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mySharedPreferenceLazy.get().setUserSecureAct(true);

                // Calling finish after startActivity drops this screen, so Back from the
                // permission screen does not return here.
                startActivity(new Intent(AkiraUserSecureityActivity.this,AllowPermissionActivity.class));
                finish();
            }
        });

        declineSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySharedPreferenceLazy.get().setUserSecureAct(false);
                finish();
            }
        });

    }
}
