/*
 * Lets the user pick a security question from a spinner and type an answer, then commits the setup
 * into CustomSharedPref. Choosing a question stores its text at once. A Done tap with a non-empty
 * answer moves the pending first pass into the password lock, saves the answer, sets the
 * first-time flag to true and opens either the recorder settings or the main screen. Back and
 * Cancel share one path that drops the pending first pass and sets the first-time flag to false.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VerifyEmailActivity extends AppCompatActivity {
    TextView cancelBut;
    TextView done_btn;
    EditText question_edittext;
    Spinner security_question;
    /**
     * Fixed question texts; the spinner position reported by onItemSelected indexes straight into
     * this list, so the adapter and the list must keep the same order.
     */
    List<String> categories ;
    String question;
    ArrayAdapter<String> dataAdapter;
    /**
     * Filled by VerifyEmailActivity_MembersInjector; the preference object is obtained on the
     * first get() and reused after that.
     */
    @Inject
     Lazy<CustomSharedPref> mySharedPreferenceLazy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_email_verification);
        // Injection must run before Initialization and Actions, because every listener they
        // install dereferences mySharedPreferenceLazy.
        App.get(VerifyEmailActivity.this).getAkiraGlobalInterfaceCompo().injectEmailVerifyAct(this);
        Initialization();
        Actions();


    }

    private void Actions() {
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every Done tap, before the answer is checked, so it becomes true even
                // when the empty-answer toast is shown.
                mySharedPreferenceLazy.get().setSecurityPass(true);
                SaveSecurityAnswer();
            }
        });

        question_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
        security_question.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView)adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                // Position i indexes categories directly; for example, picking the third entry
                // stores "What was your childhood nickname?". A Spinner normally also reports its
                // initial item once laid out, so the first question is usually stored without any
                // touch.
                question = categories.get(i);
                mySharedPreferenceLazy.get().setQuestion(question);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    private void SaveSecurityAnswer() {


        // API 23 and newer; the else branch below runs the same steps for older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            // An empty answer only shows a toast and leaves the password lock and the pending
            // first pass untouched.
            if (question_edittext.getText().toString().isEmpty())
                Toast.makeText(this, "Enter your security question first", Toast.LENGTH_SHORT).show();
            else if (!question_edittext.getText().toString().isEmpty()) {
                // Moves the pending first pass into the password lock and clears it, only once
                // the answer is accepted, so a refused tap leaves the pass pending.
                mySharedPreferenceLazy.get().setPasswordLock(mySharedPreferenceLazy.get().getFirstPass());
                mySharedPreferenceLazy.get().setFirstPass(null);
                mySharedPreferenceLazy.get().setAnswer(question_edittext.getText().toString());
                // isFromSettings is a static flag on FirstTimePassoedActivity; it is cleared only
                // on this settings path, after the settings screen has been started.
                if (FirstTimePassoedActivity.isFromSettings) {
                    startActivity(new Intent(VerifyEmailActivity.this, AkiraRecorderSettingActivity.class));
                    FirstTimePassoedActivity.isFromSettings = false;
                } else
                    startActivity(new Intent(VerifyEmailActivity.this, MainActivity.class));
                // Marks setup as complete; onBackPressed writes false instead, so the flag records
                // whether this screen was left through a saved answer.
                mySharedPreferenceLazy.get().setFirstTimeApp(true);
                finish();
            } else
                Toast.makeText(this, "Answer is not Valid", Toast.LENGTH_SHORT).show();

        }

        else {
            if (question_edittext.getText().toString().isEmpty())
                Toast.makeText(this, "Enter your security question first", Toast.LENGTH_SHORT).show();
            else if (!question_edittext.getText().toString().isEmpty()) {
                mySharedPreferenceLazy.get().setPasswordLock(mySharedPreferenceLazy.get().getFirstPass());
                mySharedPreferenceLazy.get().setFirstPass(null);
                mySharedPreferenceLazy.get().setAnswer(question_edittext.getText().toString());

                if (FirstTimePassoedActivity.isFromSettings) {
                    startActivity(new Intent(VerifyEmailActivity.this, AkiraRecorderSettingActivity.class));
                    FirstTimePassoedActivity.isFromSettings = false;
                } else
                    startActivity(new Intent(VerifyEmailActivity.this, MainActivity.class));
                mySharedPreferenceLazy.get().setFirstTimeApp(true);
                finish();
            } else
                Toast.makeText(this, "Answer is not Valid", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Dropping the first pass without touching the password lock means an abandoned setup
        // leaves any earlier lock value in place.
        mySharedPreferenceLazy.get().setFirstPass(null);
        mySharedPreferenceLazy.get().setFirstTimeApp(false);

        super.onBackPressed();
    }

    private void Initialization() {
        security_question = findViewById(R.id.Security_question);
        // Tints the spinner's background drawable with the white color resource, drawn over its
        // existing pixels.
        security_question.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        question_edittext = findViewById(R.id.question_edittext);
        done_btn = findViewById(R.id.done_btn);
        cancelBut = findViewById(R.id.cancelBut);
        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reuses onBackPressed so both exits clear the same stored state.
                onBackPressed();
            }
        });


        categories = new ArrayList<String>();

        categories.add("What is your pet’s name?");
        categories.add("What is your favorite _____?");
        categories.add("What was your childhood nickname?");
        categories.add("What is your favorite team?");
        categories.add("What is your favorite movie?");
        categories.add("What was your favorite food as a child?");
        categories.add("Who is your childhood sports hero?");
        categories.add("In what city was your first job?");

       dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        security_question.setAdapter(dataAdapter);
    }
    public void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is left as it is.
        if (null != im)
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
