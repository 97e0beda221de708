/*
 * Pin pad that compares each four-digit entry with the stored lock password. On a match it moves
 * to a next screen chosen by which activity hosts it, and on a mismatch it only shows a toast.
 */
package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraActivities.MainActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.REsetPAsswordActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.ResetSecurityPassActivity;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;

/**
 * The pad that checks the saved password. On REsetPAsswordActivity it leads on to typing a new
 * password; on the lock screen it opens MainActivity.
 */
public class AkiraKeyboardPass extends AkiraPinPad {

    public AkiraKeyboardPass(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection follows super, so the Lazy is set before any key press can reach onPinEntered;
        // App.get receives the hosting activity rather than the possibly wrapped view context.
        App.get(getActivity()).getAkiraGlobalInterfaceCompo().injectNewKeyboardView(this);
    }

    @Override
    void onPinEntered(String pin) {
        Activity activity = getActivity();
        // A null stored password never equals the entry, so it falls to the wrong-password branch.
        if (pin.equals(mySharedPreferenceLazy.get().getPasswordLock())) {
            Class<?> next = activity instanceof REsetPAsswordActivity ? ResetSecurityPassActivity.class : MainActivity.class;
            activity.startActivity(new Intent(activity, next));
            activity.finish();
        } else {
            Toast.makeText(activity, "Wrong password", Toast.LENGTH_SHORT).show();
        }
    }
}
