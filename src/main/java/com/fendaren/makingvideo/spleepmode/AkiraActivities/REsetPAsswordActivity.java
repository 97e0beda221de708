package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fendaren.makingvideo.spleepmode.R;

/**
 * Asks for the current password before it is changed. The AkiraKeyboardPass in the layout checks
 * it and opens ResetSecurityPassActivity.
 */
public class REsetPAsswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_reset_password);
    }
}
