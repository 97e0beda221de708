package com.fendaren.makingvideo.spleepmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;

import org.robolectric.RuntimeEnvironment;

/**
 * Helpers the tests share: the app's settings, the pads' keys and the next screen started.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The settings the app reads, through its own CustomSharedPref. */
    public static CustomSharedPref prefs() {
        return new CustomSharedPref(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    /** Asserts that the activity started the given screen and returns that intent. */
    public static Intent assertStarted(Activity activity, Class<? extends Activity> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the keys of a pad on the screen, for example "1234". */
    public static void typePin(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            findButton(activity.getWindow().getDecorView(), String.valueOf(key)).performClick();
        }
        idle();
    }

    public static Button findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
