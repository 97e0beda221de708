/*
 * Activity that only shows the change-security-password layout; pressing back opens
 * REsetPAsswordActivity and closes this screen instead of doing plain back navigation.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fendaren.makingvideo.spleepmode.R;

public class ResetSecurityPassActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_cnew_change_sec_pass);
    }

    @Override
    public void onBackPressed() {
        // The isFinishing check stops a repeated back press from starting a second
        // REsetPAsswordActivity while this one is closing.
        if (!isFinishing()){
            startActivity(new Intent(this, REsetPAsswordActivity.class));
            finish();
        }
    }
}
