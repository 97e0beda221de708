/*
 * Decides where the app starts and, on first use, shows the terms screen. When the
 * first-time-start flag is already true, it skips the layout and routes by two stored flags.
 * Without user-security setup it goes to AkiraUserSecureityActivity; with setup and permissions it
 * goes to LoadingScreenActivity, and with setup but no permissions to AllowPermissionActivity,
 * finishing itself each time. Otherwise it shows privacy.txt, read off the main thread and posted
 * back as HTML, and the Start button sets the flags and runs the same routing.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.SplashAd;
import com.fendaren.makingvideo.spleepmode.R;
import com.facebook.ads.AdSettings;

import dagger.Lazy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class VideRecRulesActivity extends AppCompatActivity {
    ScrollView scrollEnd;
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;
    TextView privacyScrollText ;

    BufferedReader reader = null;
    StringBuilder total = null;
    Button learnMore;
    Button btnStart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before every preference read below.
        App.get(VideRecRulesActivity.this).getAkiraGlobalInterfaceCompo().injectTermsAndConditions(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // The ad load is requested before routing, so it starts on both the returning and the
        // first-use paths.
        SplashAd.loadAd(VideRecRulesActivity.this);
        // Returning users never inflate the terms layout; each finish call below ends this screen
        // right after the next one is started.
        if (mySharedPreferenceLazy.get().getFirstTimeStart()){

            if (mySharedPreferenceLazy.get().getUserSecureAct()){

                if (mySharedPreferenceLazy.get().getPermissAct()) {
                    startActivity(new Intent(this, LoadingScreenActivity.class));
                    finish();
                }
                else {
                    startActivity(new Intent(this, AllowPermissionActivity.class));
                    finish();
                }

            }

            else {
                startActivity(new Intent(this,AkiraUserSecureityActivity.class));
                finish();
            }



        }
        else {
            setContentView(R.layout.content_terms_conditions);
            scrollEnd = findViewById(R.id.scrollEnd);
            scrollEnd.setScrollbarFadingEnabled(false);
            privacyScrollText = findViewById(R.id.privacyScrollText);
            btnStart = findViewById(R.id.btn_start);
            learnMore = findViewById(R.id.learnMore);
            // Created before the thread starts so the reader thread and the main-thread post share
            // one buffer.
            total = new StringBuilder();
            new Thread(new Runnable() {
                @Override
                public void run() {

                    String line;
                    try {
                        reader = new BufferedReader( new InputStreamReader(getAssets().open("privacy.txt")));
                        while ((line = reader.readLine()) != null) {
                            // Lines are joined with no separator, so any visible breaks must come
                            // from HTML tags in the file.
                            total.append(line);
                        }
                        reader.close();
                    } catch (IOException e) {
                        //log the exception
                        e.printStackTrace();
                    }

                    // Views may only be touched on the main thread, so the text is posted to its
                    // looper. This also runs after an IOException, showing whatever was read,
                    // possibly nothing.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            privacyScrollText.setText(Html.fromHtml(total.toString().trim()));

                        }
                    });

                }
            }).start();

            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the start flag makes the next launch take the routing branch at the
                    // top of onCreate instead of showing the terms again.
                    mySharedPreferenceLazy.get().setFirstTimeStart(true);
                    mySharedPreferenceLazy.get().setPasswordActive(true);
                    if (mySharedPreferenceLazy.get().getUserSecureAct()){

                        if (mySharedPreferenceLazy.get().getPermissAct()) {
                            startActivity(new Intent(VideRecRulesActivity.this, LoadingScreenActivity.class));
                            finish();
                        }
                        else {
                            startActivity(new Intent(VideRecRulesActivity.this, AllowPermissionActivity.class));
                            finish();
                        }

                    }

                    else {
                        startActivity(new Intent(VideRecRulesActivity.this,AkiraUserSecureityActivity.class));
                        finish();
                    }
                }
            });

            learnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                        startActivity(i);
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    }
                }
            });
        }
    }
    }
