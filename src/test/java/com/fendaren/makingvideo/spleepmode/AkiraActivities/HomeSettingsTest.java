/*
 * Robolectric tests that build the home and settings screens, click their views, and check either
 * the next started screen through the assertStarted helper or the values left in the preferences
 * returned by prefs(). Preferences are seeded before an activity is set up, since the screens read
 * them while being built, and are read back after the clicks. The lock test builds a chain of
 * screens in the order the app would open them, so what one screen stores is what the next one
 * reads.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import static com.fendaren.makingvideo.spleepmode.TestSupport.assertStarted;
import static com.fendaren.makingvideo.spleepmode.TestSupport.prefs;
import static com.fendaren.makingvideo.spleepmode.TestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import com.fendaren.makingvideo.spleepmode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's buttons and the settings screen's switches and password routes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.recordVideoBtn).performClick();
        assertStarted(home, RecorderTabActivity.class);
        home.findViewById(R.id.savedVideoBtn).performClick();
        assertStarted(home, RecordedVideoActivity.class);
        home.findViewById(R.id.settingsBtn).performClick();
        assertStarted(home, AkiraRecorderSettingActivity.class);
    }

    @Test
    public void switchesShowAndStoreTheSettings() {
        // Seeded before setup, so the checked states below come from storage; the timer switch is
        // expected on, and focus and stop vibration off, with no seeding at all.
        prefs().setPreviewActive(true);
        prefs().setCamSide(Camera.CameraInfo.CAMERA_FACING_FRONT);
        AkiraRecorderSettingActivity settings = Robolectric.setupActivity(AkiraRecorderSettingActivity.class);
        assertTrue(switchOf(settings, R.id.previewSwitch).isChecked());
        assertTrue(switchOf(settings, R.id.timerSwitch).isChecked());
        assertTrue(switchOf(settings, R.id.frontCamSwitch).isChecked());
        assertFalse(switchOf(settings, R.id.focusSwitch).isChecked());
        assertFalse(switchOf(settings, R.id.stopVibrateSwitch).isChecked());

        // One click per switch flips each value from its opening state: preview and timer turn
        // off, the camera goes from front to back, focus goes to mode 1, and both vibration
        // settings and the completion notice turn on.
        for (int id : new int[]{R.id.previewSwitch, R.id.timerSwitch, R.id.startVibrateSwitch, R.id.stopVibrateSwitch,
                R.id.recordCompSwitch, R.id.frontCamSwitch, R.id.focusSwitch}) {
            switchOf(settings, id).performClick();
        }
        assertFalse(prefs().getPreviewActive());
        assertFalse(prefs().getTimerActive());
        assertTrue(prefs().getStartVideoVibrate());
        assertTrue(prefs().getStopVideoVibrate());
        assertTrue(prefs().getRecordCompNoti());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, prefs().getCamSide());
        assertEquals(1, prefs().getAutoFocusMode());
    }

    @Test
    public void timerSwitchOffHidesTheRecordTimer() {
        prefs().setFirstRecordGuide(true);
        // The timer switch opens checked, so this one click turns it off before the recorder
        // screen is built.
        switchOf(Robolectric.setupActivity(AkiraRecorderSettingActivity.class), R.id.timerSwitch).performClick();
        RecorderTabActivity recorder = Robolectric.setupActivity(RecorderTabActivity.class);
        assertEquals(View.GONE, recorder.findViewById(R.id.recordLin).getVisibility());
    }

    @Test
    public void lockSwitchWithoutAPasswordSetsOneAndComesBack() {
        AkiraRecorderSettingActivity settings = Robolectric.setupActivity(AkiraRecorderSettingActivity.class);
        // With no password stored, turning the lock on leads to setting one instead of flipping
        // the security flag.
        switchOf(settings, R.id.passwordSwitch).performClick();
        Intent setPassword = assertStarted(settings, FirstTimePassoedActivity.class);
        assertTrue(setPassword.getBooleanExtra("isFromSettings", false));
        assertTrue(settings.isFinishing());
        // Pressing back on a set-password screen opened with that intent returns to settings.
        FirstTimePassoedActivity leftAtOnce = Robolectric.buildActivity(FirstTimePassoedActivity.class, setPassword).setup().get();
        leftAtOnce.onBackPressed();
        assertStarted(leftAtOnce, AkiraRecorderSettingActivity.class);

        typePin(Robolectric.buildActivity(FirstTimePassoedActivity.class, setPassword).setup().get(), "8642");
        typePin(Robolectric.setupActivity(SecondPasswordACtivity.class), "8642");
        // This screen is built with no intent, yet Done must lead back to settings, unlike the
        // plain setup route in PinLockTest, which ends at home.
        VerifyEmailActivity verify = Robolectric.setupActivity(VerifyEmailActivity.class);
        ((EditText) verify.findViewById(R.id.question_edittext)).setText("Max");
        verify.findViewById(R.id.done_btn).performClick();
        assertStarted(verify, AkiraRecorderSettingActivity.class);
        assertEquals("8642", prefs().getPasswordLock());
        assertTrue(prefs().getSecurityPass());

        // With a password now saved, the switch opens checked and toggling it flips the security
        // flag while the screen stays open.
        AkiraRecorderSettingActivity back = Robolectric.setupActivity(AkiraRecorderSettingActivity.class);
        assertTrue(switchOf(back, R.id.passwordSwitch).isChecked());
        switchOf(back, R.id.passwordSwitch).performClick();
        assertFalse(prefs().getSecurityPass());
        switchOf(back, R.id.passwordSwitch).performClick();
        assertTrue(prefs().getSecurityPass());
        assertFalse(back.isFinishing());
    }

    @Test
    public void changePasswordAsksForTheCurrentOneOnlyWhenSaved() {
        AkiraRecorderSettingActivity none = Robolectric.setupActivity(AkiraRecorderSettingActivity.class);
        none.findViewById(R.id.changePassword).performClick();
        assertTrue(assertStarted(none, FirstTimePassoedActivity.class).getBooleanExtra("isFromSettings", false));

        // Once a password is stored, Change password asks for the current one first.
        prefs().setPasswordLock("1357");
        AkiraRecorderSettingActivity saved = Robolectric.setupActivity(AkiraRecorderSettingActivity.class);
        saved.findViewById(R.id.changePassword).performClick();
        assertStarted(saved, REsetPAsswordActivity.class);
    }

    /**
     * findViewById infers its type from the return, so a view with this id that is not a
     * SwitchCompat throws ClassCastException here.
     */
    private static SwitchCompat switchOf(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }
}
