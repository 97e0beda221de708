/*
 * Wraps an injected SharedPreferences so the rest of the app reads and writes named settings
 * through typed getter and setter pairs instead of raw key strings. Each setter opens a fresh
 * editor, puts one value and calls apply. The change is visible to later getters at once, while
 * the disk write happens in the background. Each getter supplies its own default for a key that
 * has never been written, so the defaults live here rather than at call sites. The pairs share
 * nothing but the one preferences store, and they need no particular call order.
 */
package com.fendaren.makingvideo.spleepmode.AkiraModels;

import android.content.SharedPreferences;
import android.hardware.Camera;

import javax.inject.Inject;

public class CustomSharedPref {
    /**
     * Set once by the injecting constructor and used by every accessor, so whoever provides it
     * decides which preferences file all these settings land in.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Marked for injection so the dependency graph can build this class; the generated factory
     * calls this constructor with the provided preferences.
     */
    @Inject
    public CustomSharedPref(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setFirstTimeStart(boolean firstTimeStart) {
        // Stored under "firstTime", a different key from the "FIRST" used by setFirstTimeApp, so
        // the two flags are independent and changing one never touches the other.
        sharedPreferences.edit().putBoolean("firstTime", firstTimeStart).apply();
    }

    public boolean getFirstTimeStart() {
        return sharedPreferences.getBoolean("firstTime", false);
    }

    public void setFirstRecordGuide(boolean firstRecordGuide) {
        sharedPreferences.edit().putBoolean("firstRecordGuide", firstRecordGuide).apply();
    }

    public boolean getFirstRecordGuide() {
        return sharedPreferences.getBoolean("firstRecordGuide", false);
    }

    public void setFirstPass(String firstPass) {
        sharedPreferences.edit().putString("FIRST_PASS", firstPass).apply();
    }

    public String getFirstPass() {
        // Falls back to an empty string when unset, as the other string getters do except
        // getPasswordLock, so callers can test isEmpty without a null check.
        return sharedPreferences.getString("FIRST_PASS", "");
    }

    public void setNewFirstPass(String newFirstPass) {
        sharedPreferences.edit().putString("newFirstPass", newFirstPass).apply();
    }

    public String getNewFirstPass() {
        return sharedPreferences.getString("newFirstPass", "");
    }

    public void setFirstTimeApp(boolean firstTimeApp) {
        sharedPreferences.edit().putBoolean("FIRST", firstTimeApp).apply();
    }

    public boolean getFirstTimeApp() {
        return sharedPreferences.getBoolean("FIRST", false);
    }

    public void setSkipPassword(boolean skipPassword) {
        sharedPreferences.edit().putBoolean("skipPassword", skipPassword).apply();
    }

    public boolean getSkipPassword() {
        return sharedPreferences.getBoolean("skipPassword", false);
    }

    public void setPasswordLock(String password) {
        sharedPreferences.edit().putString("PASSWORD", password).apply();
    }

    public String getPasswordLock() {
        // Unlike the other string getters, this returns null when nothing has been stored, so
        // callers must null-check it before calling any String method on the result.
        return sharedPreferences.getString("PASSWORD", null);
    }

    public void setQuestion(String question) {
        sharedPreferences.edit().putString("Question", question).apply();
    }

    public String getQuestion() {
        return sharedPreferences.getString("Question", "");
    }

    public void setAnswer(String answer) {
        sharedPreferences.edit().putString("ANSWER", answer).apply();
    }

    public String getAnswer() {
        return sharedPreferences.getString("ANSWER", "");
    }

    public void setPasswordActive(boolean passwordActive) {
        sharedPreferences.edit().putBoolean("passwordActive", passwordActive).apply();
    }

    public boolean getPasswordActive() {
        // Defaults to true, so a fresh install treats this as on until setPasswordActive(false)
        // has been written.
        return sharedPreferences.getBoolean("passwordActive", true);
    }

    public void setRepeatRecord(boolean repeatRecord) {
        sharedPreferences.edit().putBoolean("repeatRecord", repeatRecord).apply();
    }

    public boolean getRepeatRecord() {
        return sharedPreferences.getBoolean("repeatRecord", false);
    }

    public void setScheAutoActive(boolean scheAutoActive) {
        sharedPreferences.edit().putBoolean("scheAutoActive", scheAutoActive).apply();
    }

    public boolean getScheAutoActive() {
        return sharedPreferences.getBoolean("scheAutoActive", false);
    }

    public void setPreviewActive(boolean previewActive) {
        sharedPreferences.edit().putBoolean("previewActive", previewActive).apply();
    }

    public boolean getPreviewActive() {
        return sharedPreferences.getBoolean("previewActive", false);
    }


    public void setTimerActive(boolean timerActive) {
        sharedPreferences.edit().putBoolean("timerActive", timerActive).apply();
    }

    public boolean getTimerActive() {
        // Also defaults to true; getPasswordActive is the only other boolean getter here that
        // does, and every other one defaults to false.
        return sharedPreferences.getBoolean("timerActive", true);
    }


    public void setStartVideoVibrate(boolean startVideoVibrate) {
        sharedPreferences.edit().putBoolean("startVideoVibrate", startVideoVibrate).apply();
    }

    public boolean getStartVideoVibrate() {
        return sharedPreferences.getBoolean("startVideoVibrate", false);
    }

    public void setStopVideoVibrate(boolean stopVideoVibrate) {
        sharedPreferences.edit().putBoolean("stopVideoVibrate", stopVideoVibrate).apply();
    }

    public boolean getStopVideoVibrate() {
        return sharedPreferences.getBoolean("stopVideoVibrate", false);
    }


    public void setRecordCompNoti(boolean recordCompNoti) {
        sharedPreferences.edit().putBoolean("recordCompNoti", recordCompNoti).apply();
    }

    public boolean getRecordCompNoti() {
        return sharedPreferences.getBoolean("recordCompNoti", false);
    }

    public void setSecurityPass(boolean securityPass) {
        sharedPreferences.edit().putBoolean("securityPass", securityPass).apply();
    }

    public boolean getSecurityPass() {
        return sharedPreferences.getBoolean("securityPass", false);
    }

    public void setTimeMinute(int timeMinute) {
        sharedPreferences.edit().putInt("timeMinute", timeMinute).apply();
    }

    public int getTimeMinute() {
        // Returns 1 when unset. SharedPreferences.getInt throws ClassCastException if this key
        // holds a value of another type, so setTimeMinute must stay the only writer of
        // "timeMinute".
        return sharedPreferences.getInt("timeMinute", 1);
    }

    public void setCamSide(int camSide) {
        sharedPreferences.edit().putInt("camSide", camSide).apply();
    }

    public int getCamSide() {
        // Holds one of the Camera.CameraInfo facing constants as a plain int; when nothing has
        // been saved, the back-facing camera is chosen.
        return sharedPreferences.getInt("camSide", Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void setAutoFocusMode(int autoFocusMode) {
        sharedPreferences.edit().putInt("autoFocusMode", autoFocusMode).apply();
    }

    public int getAutoFocusMode() {
        return sharedPreferences.getInt("autoFocusMode", 0);
    }

    public void setScheDay(int scheDay) {
        sharedPreferences.edit().putInt("scheDay", scheDay).apply();
    }

    public int getScheDay() {
        // Day, month, year, hour and minute are five independent keys, each written by its own
        // apply call. A caller that saves a schedule must call all five setters, otherwise the
        // getters mix new values with old or default ones.
        return sharedPreferences.getInt("scheDay", 15);
    }

    public void setScheMonth(int scheMonth) {
        sharedPreferences.edit().putInt("scheMonth", scheMonth).apply();
    }

    public int getScheMonth() {
        return sharedPreferences.getInt("scheMonth", 10);
    }

    public void setScheYear(int scheYear) {
        sharedPreferences.edit().putInt("scheYear", scheYear).apply();
    }

    public int getScheYear() {
        return sharedPreferences.getInt("scheYear", 2019);
    }

    public void setScheHour(int scheHour) {
        sharedPreferences.edit().putInt("scheHour", scheHour).apply();
    }

    public int getScheHour() {
        return sharedPreferences.getInt("scheHour", 10);
    }

    public void setScheMinute(int scheMinute) {
        sharedPreferences.edit().putInt("scheMinute", scheMinute).apply();
    }

    public int getScheMinute() {
        return sharedPreferences.getInt("scheMinute", 15);
    }

    public void setUserSecureAct(boolean userSecure) {
        sharedPreferences.edit().putBoolean("userSecureAct", userSecure).apply();
    }

    public boolean getUserSecureAct() {
        // Same pattern as the other flags: "userSecureAct" defaults to false until
        // setUserSecureAct writes it.
        return sharedPreferences.getBoolean("userSecureAct", false);
    }


    public void setPermissAct(boolean permissAct) {
        sharedPreferences.edit().putBoolean("permissAct", permissAct).apply();
    }

    public boolean getPermissAct() {
        return sharedPreferences.getBoolean("permissAct", false);
    }

}
