/*
 * Password screen whose reset link opens a dialog showing the stored security question. A correct
 * answer clears the saved password lock, resets the first-time flag and moves on to
 * FirstTimePassoedActivity. onCreate injects the CustomSharedPref lazy and wires the reset link to
 * forgotDialog. forgotDialog inflates the dialog view, builds the AlertDialog, fills in the
 * question and attaches the verify button and the answer watcher. onDestroy reads the shared
 * dialog field so it can dismiss a dialog that is still on screen.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

public class SecurityQuestionActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView resetTextView;
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;
    /**
     * Question text, read again from preferences each time the dialog opens.
     */
    String questSet;
    AlertDialog.Builder forgotDialogBuilder;
    /**
     * Holds the latest dialog built by forgotDialog; each tap on the reset link replaces it with a
     * new one.
     */
    AlertDialog forgotAlertDialog;
    EditText forgot_answer;
    TextView forgotVerify;
    TextView securityQuest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contenteverytimekh_password);
        // This must run before any reset tap, because forgotDialog and its listeners read
        // mySharedPreferenceLazy.
        App.get(this).getAkiraGlobalInterfaceCompo().injectEveryTimePasAc(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        resetTextView = findViewById(R.id.resetTextView);

        resetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotDialog();
            }
        });
    }

    private void forgotDialog(){
        // Stays null if no inflater service is returned; the setup block below is then skipped and
        // the dialog is shown with no custom view.
        View customLayout = null;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null)
            customLayout = layoutInflater.inflate(R.layout.content_forgot_dialog_layout, null);
        forgotDialogBuilder = new AlertDialog.Builder(this);

        // A cancelable dialog can be closed with the back key without answering.
        forgotDialogBuilder.setCancelable(true);
        // Errors while attaching the view or building the dialog are printed and execution
        // continues.
        try {
            forgotDialogBuilder.setView(customLayout);
            forgotAlertDialog = forgotDialogBuilder.create();
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            if (forgotAlertDialog.getWindow() != null)
                forgotAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e){
            e.printStackTrace();
        }


        if (customLayout != null) {
            forgot_answer = customLayout.findViewById(R.id.forgot_answer);
            forgotVerify = customLayout.findViewById(R.id.forgotVerify);
            securityQuest = customLayout.findViewById(R.id.securityQuest);
            questSet = mySharedPreferenceLazy.get().getQuestion();
            // A null or empty question starts the verify button disabled. From then on the watcher
            // below enables it only while an answer is typed.
            if (questSet != null && questSet.length() > 0) {
                securityQuest.setText(questSet);
                forgotVerify.setEnabled(true);
                forgotVerify.setBackgroundResource(R.drawable.forgot_button);
            }else {
                securityQuest.setText("No question found");
                forgotVerify.setEnabled(false);
                forgotVerify.setBackgroundResource(R.drawable.forgot_button_off);
            }

            forgotVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field only shows a prompt. A non-empty answer must equal the stored
                    // answer exactly, with case and spaces counted, so "Blue " does not match
                    // "Blue".
                    if (forgot_answer.getText().length() > 0) {
                        // If getAnswer returns null, equals is false and the user sees "Wrong
                        // Answer.".
                        if (forgot_answer.getText().toString().equals(mySharedPreferenceLazy.get().getAnswer())) {
                            // On a match the next screen is started first. The password lock is
                            // then set to an empty string and the first-time flag cleared, and
                            // finally the dialog is dismissed and this activity finished.
                            startActivity(new Intent(SecurityQuestionActivity.this, FirstTimePassoedActivity.class));
                            mySharedPreferenceLazy.get().setPasswordLock("");
                            mySharedPreferenceLazy.get().setFirstTimeApp(false);
                            forgotAlertDialog.dismiss();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Wrong Answer.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please answer the question.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            forgot_answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typing one character enables verify with the on background; clearing the
                    // field back to zero characters disables it with the off background.
                    if (editable.length()>0){
                        forgotVerify.setEnabled(true);
                        forgotVerify.setBackgroundResource(R.drawable.forgot_button);
                    }else {
                        forgotVerify.setEnabled(false);
                        forgotVerify.setBackgroundResource(R.drawable.forgot_button_off);
                    }
                }
            });
        }
        forgotAlertDialog.show();
    }



    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before super.onDestroy so its window is not leaked
        // when the activity goes away.
        if (forgotAlertDialog != null) {
            if (forgotAlertDialog.isShowing()) {
                forgotAlertDialog.dismiss();
            }
        }
        super.onDestroy();
    }
}
