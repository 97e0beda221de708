/*
 * Edits the stored recording schedule and arms an exact alarm that starts VideoRecordService at
 * that moment. onCreate fills the pickers and the auto-stop fields from CustomSharedPref. Saving
 * checks the minutes, writes every field back, then builds the alarm from those stored values and
 * closes the screen. The DatePicker counts months from 0, so reads subtract one and writes add
 * one.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AkiraServices.VideoRecordService;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Sets the date and time at which VideoRecordService starts, and whether it stops itself after a
 * number of minutes. The month is stored from 1 to 12.
 */
public class SetRecordingScheduleActivity extends AppCompatActivity {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    DatePicker scheDatePicker;
    TimePicker scheTimePicker;
    SwitchCompat autoStopSwitch;
    EditText stopMinutes;
    Button saveSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_set_schedule);
        App.get(this).getAkiraGlobalInterfaceCompo().injectScheduleActivity(this);
        scheDatePicker = findViewById(R.id.scheDatePicker);
        scheTimePicker = findViewById(R.id.scheTimePicker);
        autoStopSwitch = findViewById(R.id.autoStopSwitch);
        stopMinutes = findViewById(R.id.stopMinutes);
        saveSchedule = findViewById(R.id.saveSchedule);

        final CustomSharedPref customSharedPref = mySharedPreferenceLazy.get();
        // Example: a stored month of 3 becomes picker month 2, which the picker shows as March.
        scheDatePicker.updateDate(customSharedPref.getScheYear(), customSharedPref.getScheMonth() - 1, customSharedPref.getScheDay());
        scheTimePicker.setIs24HourView(true);
        scheTimePicker.setCurrentHour(customSharedPref.getScheHour());
        scheTimePicker.setCurrentMinute(customSharedPref.getScheMinute());
        autoStopSwitch.setChecked(customSharedPref.getScheAutoActive());
        // The minutes box is left empty while auto-stop is off, even if a count was stored
        // earlier.
        if (customSharedPref.getScheAutoActive()) {
            stopMinutes.setText(String.valueOf(customSharedPref.getTimeMinute()));
        }

        saveSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String minutes = stopMinutes.getText().toString();
                // Only an empty box is rejected, and only with auto-stop on. A non-numeric or
                // out-of-int-range value reaches parseInt below and throws NumberFormatException.
                if (autoStopSwitch.isChecked() && minutes.isEmpty()) {
                    Toast.makeText(SetRecordingScheduleActivity.this, "Enter the minutes to record first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // All fields are stored before setScheduleAlarm, which reads the time back from
                // CustomSharedPref rather than from the pickers.
                customSharedPref.setScheYear(scheDatePicker.getYear());
                customSharedPref.setScheMonth(scheDatePicker.getMonth() + 1);
                customSharedPref.setScheDay(scheDatePicker.getDayOfMonth());
                customSharedPref.setScheHour(scheTimePicker.getCurrentHour());
                customSharedPref.setScheMinute(scheTimePicker.getCurrentMinute());
                customSharedPref.setScheAutoActive(autoStopSwitch.isChecked());
                if (autoStopSwitch.isChecked()) {
                    // With auto-stop off, the previously stored minute count is kept unchanged.
                    customSharedPref.setTimeMinute(Integer.parseInt(minutes));
                }
                setScheduleAlarm(customSharedPref);
                // Closing returns to the screen that opened this one; the schedule tab refreshes
                // its text in onResume.
                finish();
            }
        });
    }

    /**
     * The PendingIntent is the same on every save, so a new alarm replaces the earlier one.
     */
    private void setScheduleAlarm(CustomSharedPref customSharedPref) {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so the alarm fires at the start of the chosen
        // minute; Calendar uses the device's default time zone.
        calendar.set(customSharedPref.getScheYear(), customSharedPref.getScheMonth() - 1, customSharedPref.getScheDay(),
                customSharedPref.getScheHour(), customSharedPref.getScheMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intent serviceIntent = new Intent(this, VideoRecordService.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // As in VideoRecordFragment, a service started from the background must be a
            // foreground service on O and later.
            pendingIntent = PendingIntent.getForegroundService(this, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getService(this, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // getSystemService may return null, in which case nothing is scheduled but the screen
        // still closes.
        if (alarmManager != null) {
            // RTC_WAKEUP wakes the device at that wall-clock time; a time already in the past
            // makes AlarmManager fire right away.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
}
