/*
 * Abstract pin-pad view that builds its own digit grid and collects key presses into a buffer. It
 * hands each complete four-character entry to onPinEntered, which subclasses implement, and
 * redraws the dot row after every change.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The key handling that KeyboardView and AkiraKeyboardPass share: keys 0 to 9 and a delete key,
 * the typed digits shown as dots, and four digits making one entry.
 */
public abstract class AkiraPinPad extends LinearLayout implements View.OnClickListener {

    static final int PIN_LENGTH = 4;
    static final String DELETE_KEY = "Delete";

    /**
     * Package-private so the generated injectors in this package can assign it; null until a
     * subclass constructor runs its injection.
     */
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    private final StringBuilder typedPin = new StringBuilder();
    private final TextView pinDots;

    AkiraPinPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pinDots = new TextView(context);
        pinDots.setGravity(Gravity.CENTER);
        pinDots.setTextSize(32);
        addView(pinDots);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // With three columns the keys fall into rows 1-3, 4-6 and 7-9, then Delete and 0 in the
        // last row.
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE_KEY, "0"}) {
            Button keyButton = new Button(context);
            keyButton.setText(key);
            keyButton.setOnClickListener(this);
            keys.addView(keyButton);
        }
        addView(keys);
        showDots();
    }

    @Override
    public void onClick(View v) {
        // The key is identified by its label, so renaming a button's text changes what it types or
        // stops it deleting.
        String key = ((Button) v).getText().toString();
        if (key.equals(DELETE_KEY)) {
            if (typedPin.length() > 0) {
                typedPin.deleteCharAt(typedPin.length() - 1);
            }
        } else {
            typedPin.append(key);
        }
        showDots();
        // The buffer is cleared on reaching four, so it never grows past PIN_LENGTH and a wrong
        // entry starts from empty.
        if (typedPin.length() == PIN_LENGTH) {
            String pin = typedPin.toString();
            clearPin();
            onPinEntered(pin);
        }
    }

    /**
     * Called with each complete entry; the dots are already cleared.
     */
    abstract void onPinEntered(String pin);

    void clearPin() {
        typedPin.setLength(0);
        showDots();
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            // Example: with two digits typed, the row reads two filled circles then two hollow
            // ones.
            dots.append(i < typedPin.length() ? '\u25CF' : '\u25CB');
        }
        pinDots.setText(dots);
    }

    /**
     * The screen that holds this pad.
     */
    Activity getActivity() {
        Context context = getContext();
        // Walks base contexts until it reaches an activity; a context that is neither an activity
        // nor a ContextWrapper makes the cast throw ClassCastException.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
