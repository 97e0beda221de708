/*
 * Pin pad for choosing a password. The first entry is saved as CustomSharedPref's first pass and
 * opens the second-entry screen; a later entry that matches it opens email verification.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecondPasswordACtivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VerifyEmailActivity;
import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;

/**
 * The pad that sets a password. The first entry is kept as the pending first pass and the second
 * must repeat it.
 */
public class KeyboardView extends AkiraPinPad {

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        App.get(getActivity()).getAkiraGlobalInterfaceCompo().injectKeyboardView(this);
    }

    @Override
    void onPinEntered(String pin) {
        CustomSharedPref customSharedPref = mySharedPreferenceLazy.get();
        Activity activity = getActivity();
        // An empty stored first pass marks the first entry; this screen stays open under
        // SecondPasswordACtivity.
        if (customSharedPref.getFirstPass().isEmpty()) {
            customSharedPref.setFirstPass(pin);
            activity.startActivity(new Intent(activity, SecondPasswordACtivity.class));
        } else if (pin.equals(customSharedPref.getFirstPass())) {
            activity.startActivity(new Intent(activity, VerifyEmailActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, "Passwords do not match", Toast.LENGTH_SHORT).show();
        }
    }
}
