/*
 * Robolectric tests that set a recording schedule on its own screen and check the tab that shows
 * it, the stored preferences, the alarm held by the AlarmManager shadow and the recording service
 * that alarm starts. The save helper fills the date and time pickers, sets the stop-after switch
 * from whether minutes are given, and taps Save. The first test follows the whole path from the
 * tab through the alarm's pending intent into the service, then advances the fake clock until the
 * service stops itself.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import static com.fendaren.makingvideo.spleepmode.TestSupport.assertStarted;
import static com.fendaren.makingvideo.spleepmode.TestSupport.idle;
import static com.fendaren.makingvideo.spleepmode.TestSupport.prefs;
import static com.fendaren.makingvideo.spleepmode.TestSupport.setUpDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fendaren.makingvideo.spleepmode.AkiraServices.VideoRecordService;
import com.fendaren.makingvideo.spleepmode.R;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting a schedule from the Schedule tab, the alarm it sets and the recording it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * The application that owns the alarm service and receives the started service intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        setUpDevice();
    }

    @Test
    public void scheduleARecordingThatStopsAfterTwoMinutes() throws Exception {
        ActivityController<RecorderTabActivity> tabController = Robolectric.buildActivity(RecorderTabActivity.class).setup();
        RecorderTabActivity tab = tabController.get();
        ((ViewPager) tab.findViewById(R.id.recordViewPager)).setCurrentItem(1);
        // Idling after moving to page 1 lets the schedule page be created before its views are
        // read.
        idle();
        // These are the schedule texts shown before any save.
        assertEquals("15/10/2019", ((TextView) tab.findViewById(R.id.scheDateText)).getText().toString());
        assertEquals("10:15", ((TextView) tab.findViewById(R.id.scheTimeText)).getText().toString());
        tab.findViewById(R.id.setScheduleBtn).performClick();
        assertStarted(tab, SetRecordingScheduleActivity.class);

        // Zero-based month 2 is shown as 03 in the date text, and hour 7 with minute 5 as 07:05;
        // the minutes text 2 turns stop-after on.
        SetRecordingScheduleActivity set = save(2031, 2, 9, 7, 5, "2");
        assertTrue(set.isFinishing());
        // The tab is paused and resumed so it reads the saved values again.
        tabController.pause().resume();
        assertEquals("09/03/2031", ((TextView) tab.findViewById(R.id.scheDateText)).getText().toString());
        assertEquals("07:05", ((TextView) tab.findViewById(R.id.scheTimeText)).getText().toString());
        assertTrue(prefs().getScheAutoActive());
        assertEquals(2, prefs().getTimeMinute());

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms().getScheduledAlarms();
        assertEquals(1, alarms.size());
        Calendar due = Calendar.getInstance();
        // Clearing the calendar zeroes seconds and milliseconds, so the alarm must be set for the
        // exact start of the chosen minute.
        due.clear();
        due.set(2031, 2, 9, 7, 5);
        assertEquals(due.getTimeInMillis(), alarms.get(0).getTriggerAtMs());

        // The alarm's pending intent starts a foreground service; sending it by hand stands for
        // the alarm going off.
        assertTrue(shadowOf(alarms.get(0).operation).isForegroundService());
        alarms.get(0).operation.send();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VideoRecordService.class.getName(), started.getComponent().getClassName());
        ServiceController<VideoRecordService> service = Robolectric.buildService(VideoRecordService.class, started).create().startCommand(0, 1);
        // The service's surface callback is invoked by hand with a one-pixel texture before the
        // clock is advanced.
        service.get().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        // Two minutes is 120 seconds: at 119 the service is still running, and one more step to
        // 121 seconds passes the limit so it stops itself.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void aNewSaveReplacesTheEarlierAlarm() {
        // Two saves leave one alarm, for the later save's year and hour, and empty minutes leave
        // stop-after off.
        save(2031, 0, 1, 8, 0, "");
        save(2032, 5, 2, 9, 30, "");
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms().getScheduledAlarms();
        assertEquals(1, alarms.size());
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(alarms.get(0).getTriggerAtMs());
        assertEquals(2032, due.get(Calendar.YEAR));
        assertEquals(9, due.get(Calendar.HOUR_OF_DAY));
        assertFalse(prefs().getScheAutoActive());
    }

    @Test
    public void stopAfterWithoutMinutesSavesNothing() {
        SetRecordingScheduleActivity set = Robolectric.setupActivity(SetRecordingScheduleActivity.class);
        ((SwitchCompat) set.findViewById(R.id.autoStopSwitch)).setChecked(true);
        ((DatePicker) set.findViewById(R.id.scheDatePicker)).updateDate(2030, 1, 1);
        // Stop-after is on with no minutes, so Save is refused with a toast: the screen stays
        // open, the stored year keeps its default, stop-after stays off and no alarm is set.
        set.findViewById(R.id.saveSchedule).performClick();
        assertEquals("Enter the minutes to record first", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        assertEquals(2019, prefs().getScheYear());
        assertFalse(prefs().getScheAutoActive());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    /** Picks the date and time, sets "stop after" when minutes are given, and taps Save. */
    private SetRecordingScheduleActivity save(int year, int month, int day, int hour, int minute, String minutes) {
        SetRecordingScheduleActivity set = Robolectric.setupActivity(SetRecordingScheduleActivity.class);
        ((DatePicker) set.findViewById(R.id.scheDatePicker)).updateDate(year, month, day);
        TimePicker time = set.findViewById(R.id.scheTimePicker);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        ((SwitchCompat) set.findViewById(R.id.autoStopSwitch)).setChecked(!minutes.isEmpty());
        ((EditText) set.findViewById(R.id.stopMinutes)).setText(minutes);
        // The stop-after switch follows whether minutes are given, so an empty string leaves it
        // off.
        set.findViewById(R.id.saveSchedule).performClick();
        return set;
    }

    private ShadowAlarmManager alarms() {
        // The Robolectric shadow of the alarm service, which keeps the scheduled alarms for
        // inspection.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
