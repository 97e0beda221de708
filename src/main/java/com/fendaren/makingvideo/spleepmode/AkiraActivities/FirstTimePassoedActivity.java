/*
 * First-run password and recovery-email screen. onCreate injects the lazy CustomSharedPref, finds
 * views and sets the skip button's visibility in Initialization, attaches listeners in Actions,
 * then reads the isFromSettings extra. Skip stores the skip flag and opens MainActivity. Done only
 * checks the email text with isEmailValid and reports the result by toast. Back clears the stored
 * first pass, then either returns to AkiraRecorderSettingActivity or ends the first-run state,
 * depending on the static isFromSettings.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.KeyboardView;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class FirstTimePassoedActivity extends AppCompatActivity {
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;
    RelativeLayout second_layout, third_layout;
    TextView second_number, third_number, main_text_line, done_btn, skipThis;
    LinearLayout email_layout;
    EditText email_edit_text;
    KeyboardView keyboardView;

    /**
     * Static, so the value outlives this instance and is shared by every instance until
     * onBackPressed resets it.
     */
    static boolean isFromSettings=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_firstkh_time_password);
        App.get(this).getAkiraGlobalInterfaceCompo().injectFirstTimePasAc(this);
        Initialization();
        Actions();
        // The flag is only assigned when extras exist; a launch without extras keeps whatever
        // value an earlier launch left.
        if (getIntent()!=null && getIntent().getExtras()!=null){

            isFromSettings = getIntent().getBooleanExtra("isFromSettings",false);
        }
    }

    private void Initialization() {
        second_layout = findViewById(R.id.second_layout);
        third_layout = findViewById(R.id.third_layout);
        second_number = findViewById(R.id.second_number);
        third_number = findViewById(R.id.third_number);
        main_text_line = findViewById(R.id.main_text_line);
        done_btn = findViewById(R.id.done_btn);
        email_layout = findViewById(R.id.email_recovery_layout);
        email_edit_text = findViewById(R.id.email_edit_text);
        skipThis = findViewById(R.id.skipThis);
        keyboardView = findViewById(R.id.keyboard);

        // Once the user has skipped, the skip button stays hidden on later visits.
        if (mySharedPreferenceLazy.get().getSkipPassword()) {
            skipThis.setVisibility(View.GONE);
        } else {
            skipThis.setVisibility(View.VISIBLE);
        }
    }

    private void Actions() {

        skipThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySharedPreferenceLazy.get().setSkipPassword(true);
                startActivity(new Intent(FirstTimePassoedActivity.this, MainActivity.class));
                finish();
            }
        });

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is tested first so it gets its own message instead of the invalid
                // one; nothing is saved in any branch.
                if (email_edit_text.getText().toString().equals("")) {
                    Toast.makeText(FirstTimePassoedActivity.this, "Enter your email first", Toast.LENGTH_SHORT).show();
                } else if (isEmailValid(email_edit_text.getText().toString())) {
                    Toast.makeText(FirstTimePassoedActivity.this, "Valid", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FirstTimePassoedActivity.this, "Email is not Valid", Toast.LENGTH_SHORT).show();
                }
            }
        });

        email_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the soft keyboard when the email field loses focus.
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is guarded.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // From settings, the static flag is reset first so a later launch is not treated as coming
        // from settings, then the settings activity is opened explicitly.
        if (isFromSettings){
            isFromSettings = false;
            mySharedPreferenceLazy.get().setFirstPass(null);
            startActivity( new Intent(FirstTimePassoedActivity.this, AkiraRecorderSettingActivity.class));
            finish();
        }else {
            mySharedPreferenceLazy.get().setFirstPass(null);
            mySharedPreferenceLazy.get().setFirstTimeApp(false);
            super.onBackPressed();
        }
    }
}
