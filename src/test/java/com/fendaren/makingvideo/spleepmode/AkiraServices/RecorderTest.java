/*
 * Drives recording from the record tab through VideoRecordService, with Robolectric's shadows
 * answering for the camera, recorder, notifications, vibrator and storage. Every test starts from
 * the device that setUpDevice builds. Tests either tap the tab's record button and then run the
 * service from the intent it sent, or build the service directly. Either way, startRecording
 * creates the service and hands it a preview surface, after which the recorder exists and can be
 * inspected. The service controller field and the default EventBus's sticky events are the state
 * that outlives a test body, so tearDown clears both.
 */
package com.fendaren.makingvideo.spleepmode.AkiraServices;

import static com.fendaren.makingvideo.spleepmode.TestSupport.idle;
import static com.fendaren.makingvideo.spleepmode.TestSupport.prefs;
import static com.fendaren.makingvideo.spleepmode.TestSupport.setUpDevice;
import static com.fendaren.makingvideo.spleepmode.TestSupport.setFreeSpace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.view.Surface;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraRecorderSettingActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecorderTabActivity;
import com.fendaren.makingvideo.spleepmode.AkiraModels.AllEventBusModle;
import com.fendaren.makingvideo.spleepmode.R;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/**
 * Recording from the record tab through VideoRecordService, with Robolectric's shadows as the
 * phone's camera, recorder, windows and system services.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startRecording. Tests that destroy the service themselves set it back to null so
     * tearDown does not destroy it a second time.
     */
    private ServiceController<VideoRecordService> service;

    @Before
    public void setUp() {
        // Rebuilds the cameras, profiles, permissions and free space for every test, because some
        // tests change them (reset profiles, deny camera, 400 MB free).
        setUpDevice();
    }

    @After
    public void tearDown() {
        // Null when a test never started the service or already destroyed it.
        if (service != null) {
            service.destroy();
        }
        // The default bus is process-wide, so a sticky AllEventBusModle left by one test would
        // reach the next test's tab when it registers. The polling loops that wait for that event
        // to appear would then end at once.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void recordFromTheTabUntilTappedAgain() throws Exception {
        // Turned on so that destroying the service posts the completion notification checked at
        // the end, id 12.
        prefs().setRecordCompNoti(true);
        RecorderTabActivity tab = Robolectric.setupActivity(RecorderTabActivity.class);
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Recording", tabs.getTabAt(0).getText());
        assertEquals("Schedule", tabs.getTabAt(1).getText());

        ImageView record = tab.findViewById(R.id.startRecord);
        record.performClick();
        assertEquals(app.getString(R.string.back_cam_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.stop_recording, shadowOf(record.getDrawable()).getCreatedFromResId());
        // Robolectric records the start request but does not run the service, so the test builds
        // the service itself from this intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VideoRecordService.class.getName(), started.getComponent().getClassName());
        // With the display at its default rotation, the tab still sends rotationValue 90.
        assertEquals(90, started.getIntExtra("rotationValue", -1));

        MediaRecorder recorder = startRecording(started);
        // The running service is in the foreground under notification id 3.
        assertEquals(3, shadowOf(service.get()).getLastForegroundNotificationId());
        // Camera id 0 is the back camera that setUpDevice registered.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        ShadowMediaRecorder shadowRecorder = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowRecorder.getState());
        assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, shadowRecorder.getCamera().getParameters().getFocusMode());
        String output = shadowRecorder.getOutputPath();
        // The file goes into a hidden .VideoRecorderFiles folder under the app's files directory,
        // named with exactly thirteen digits plus .mp4. The dot is escaped so it matches only a
        // literal dot.
        assertTrue(output, output.matches(app.getFilesDir() + "/\\.VideoRecorderFiles/\\d{13}\\.mp4"));

        // The elapsed time arrives through real time, not the paused looper. The loop therefore
        // sleeps for real, up to 30 × 100 ms = 3 s, and idles the main looper each round so
        // anything posted to it is delivered.
        for (int i = 0; i < 30 && EventBus.getDefault().getStickyEvent(AllEventBusModle.class) == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, EventBus.getDefault().getStickyEvent(AllEventBusModle.class).getNewTime());
        // One elapsed second shows as "0:0:01": hours, then unpadded minutes, then two-digit
        // seconds.
        assertEquals("0:0:01", ((TextView) tab.findViewById(R.id.timeText)).getText().toString());

        // The tab decides between start and stop by asking ActivityManager which services run.
        // Listing VideoRecordService here makes the second tap stop it instead of starting again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, VideoRecordService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        record.performClick();
        assertEquals(VideoRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.start_recording, shadowOf(record.getDrawable()).getCreatedFromResId());

        // Taken before destroy so the same camera can still be checked as released afterwards.
        Camera camera = shadowRecorder.getCamera();
        service.destroy();
        service = null;
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowRecorder.getState());
        // Completion is reported as notification 12 because setRecordCompNoti was set at the
        // start.
        assertEquals("Recording complete", shadowOf(notifications()).getNotification(12).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void tapAsksForTheOverlayThenForCameraAndAudio() {
        // Without overlay permission, the first tap only opens the overlay settings screen for
        // this package.
        ShadowSettings.setCanDrawOverlays(false);
        RecorderTabActivity tab = Robolectric.setupActivity(RecorderTabActivity.class);
        tab.findViewById(R.id.startRecord).performClick();
        Intent overlay = shadowOf(tab).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed but the camera denied, the tap asks for permissions under request
        // code 335 and starts no service.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        tab.findViewById(R.id.startRecord).performClick();
        assertEquals(335, shadowOf(tab).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void timerShowsHoursMinutesAndSeconds() {
        prefs().setFirstRecordGuide(true);
        RecorderTabActivity tab = Robolectric.setupActivity(RecorderTabActivity.class);
        AllEventBusModle elapsed = new AllEventBusModle();
        // 3725 s = 1 h 2 min 5 s, shown as "1:02:05". Below, 125 s = 2 min 5 s shows as "0:2:05",
        // with minutes unpadded when hours are zero.
        elapsed.setNewTime(3725);
        EventBus.getDefault().postSticky(elapsed);
        assertEquals("1:02:05", ((TextView) tab.findViewById(R.id.timeText)).getText().toString());
        // The same object is posted again, replacing the sticky event, and the text is read
        // straight after posting.
        elapsed.setNewTime(125);
        EventBus.getDefault().postSticky(elapsed);
        assertEquals("0:2:05", ((TextView) tab.findViewById(R.id.timeText)).getText().toString());
    }

    @Test
    public void frontCameraSettingRecordsWithTheFrontCamera() {
        AkiraRecorderSettingActivity settings = Robolectric.setupActivity(AkiraRecorderSettingActivity.class);
        // The switch stores the front-camera choice in the settings that the service reads, so the
        // service then opens camera id 1.
        settings.findViewById(R.id.frontCamSwitch).performClick();
        MediaRecorder recorder = startRecording(new Intent(app, VideoRecordService.class));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
    }

    @Test
    public void infinityFocusSettingAppliesToTheBackCamera() {
        // Focus mode 1 yields FOCUS_MODE_INFINITY, replacing the continuous-video default seen in
        // the first test.
        prefs().setAutoFocusMode(1);
        MediaRecorder recorder = startRecording(new Intent(app, VideoRecordService.class));
        assertEquals(Camera.Parameters.FOCUS_MODE_INFINITY, shadowOf(recorder).getCamera().getParameters().getFocusMode());
    }

    @Test
    public void autoStopVibratesThenStopsAfterTheMinutes() {
        prefs().setScheAutoActive(true);
        prefs().setTimeMinute(3);
        prefs().setStopVideoVibrate(true);
        startRecording(new Intent(app, VideoRecordService.class));
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        // 3 × 60 − 1 = 179 s of looper time: one second short of the three-minute limit, so the
        // service must still be running.
        ShadowLooper.idleMainLooper(3 * 60 - 1, TimeUnit.SECONDS);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // At 180 s the vibrator runs for 1000 ms, and the stop comes one second later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(vibrator.isVibrating());
        assertEquals(1000, vibrator.getMilliseconds());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void lowStorageNotifiesResetsTheTabAndStops() throws Exception {
        RecorderTabActivity tab = Robolectric.setupActivity(RecorderTabActivity.class);
        // The tap puts the tab in its recording state first, so the test can later see it reset.
        tab.findViewById(R.id.startRecord).performClick();
        ImageView record = tab.findViewById(R.id.startRecord);
        // Free space drops from setUpDevice's 1 GB to 400 MB after the tap but before the service
        // starts, so the service sees the lower figure.
        setFreeSpace(400L * 1024 * 1024);
        startRecording(shadowOf(app).getNextStartedService());
        NotificationManager notifications = notifications();
        // Waits up to 40 × 100 ms = 4 s of real time for notification 13, then just as long for
        // the tab's icon to leave the stop drawable.
        for (int i = 0; i < 40 && shadowOf(notifications).getNotification(13) == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("Memory full", shadowOf(notifications).getNotification(13).extras.getString(Notification.EXTRA_TITLE));
        for (int i = 0; i < 40 && shadowOf(record.getDrawable()).getCreatedFromResId() == R.drawable.stop_recording; i++) {
            Thread.sleep(100);
            idle();
        }
        assertNotEquals(R.drawable.stop_recording, shadowOf(record.getDrawable()).getCreatedFromResId());
        // The self-stop follows the reset on the looper one second later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void belowMarshmallowTheTapSendsTheRotationToo() {
        RecorderTabActivity tab = Robolectric.setupActivity(RecorderTabActivity.class);
        shadowOf(tab.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to 22 only around the tap and restored in finally, because the field
        // is static and other tests read the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            tab.findViewById(R.id.startRecord).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        MediaRecorder recorder = startRecording(shadowOf(app).getNextStartedService());
        // Back camera mounted at 90 with the display at ROTATION_90 must give a camera display
        // orientation of 0.
        assertEquals(0, shadowOf(shadowOf(recorder).getCamera()).getDisplayOrientation());
    }

    @Test
    public void aPhoneWithout1080pRecordsAtItsHighestQuality() {
        // reset drops setUpDevice's 1080p profile, leaving only QUALITY_HIGH at 1280×720 and 10
        // Mbps.
        ShadowCamcorderProfile.reset();
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                10000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 48000, 1));
        ShadowMediaRecorder recorder = shadowOf(startRecording(new Intent(app, VideoRecordService.class)));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(1280, recorder.getVideoWidth());
        Camera.Size preview = recorder.getCamera().getParameters().getPreviewSize();
        // The preview size is expected to stay 640x480 while the recorder records at 1280 wide.
        assertEquals("640x480", preview.width + "x" + preview.height);
    }

    @Test
    @Config(shadows = ShadowRecorderThatCannotStart.class)
    public void aRecordingThatCannotStartStopsTheService() {
        MediaRecorder recorder = startRecording(new Intent(app, VideoRecordService.class));
        // Runs what the failed start posted to the main thread before checking the release, the
        // sticky event and the self-stop.
        idle();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertTrue(EventBus.getDefault().getStickyEvent(AllEventBusModle.class).isServiceDest());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aRecorderThatFailsToStopIsStillReleased() {
        prefs().setRecordCompNoti(true);
        startRecording(new Intent(app, VideoRecordService.class));
        // stop throws, as on a recording too short to finalise. Swapping this recorder into the
        // service's private field makes destroy meet that failure.
        MediaRecorder tooShort = new MediaRecorder() {
            @Override
            public void stop() {
                throw new RuntimeException("stop failed");
            }
        };
        ReflectionHelpers.setField(service.get(), "mMediaRecorder", tooShort);
        service.destroy();
        service = null;
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(tooShort).getState());
        assertNotNull(shadowOf(notifications()).getNotification(12));
        // The service's static Timer must be cancelled by destroy. A cancelled java.util.Timer
        // throws IllegalStateException on schedule, which is what assertThrows checks.
        final Timer timer = ReflectionHelpers.getStaticField(VideoRecordService.class, "timer");
        assertThrows(IllegalStateException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });
    }

    /** A recorder that the camera or microphone, busy elsewhere, keeps from starting. */
    @Implements(MediaRecorder.class)
    public static class ShadowRecorderThatCannotStart extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            // Replaces the recorder's start for the one test whose @Config names this shadow.
            throw new IllegalStateException("start failed");
        }
    }

    /** The host creates the service and its preview surface becomes available. */
    private MediaRecorder startRecording(Intent intent) {
        // Creates the service, then delivers the intent with flags 0 and start id 1, as the system
        // would.
        service = Robolectric.buildService(VideoRecordService.class, intent).create().startCommand(0, 1);
        // The recorder is only built once the preview surface exists. A SurfaceTexture over
        // texture 0 and a 1×1 size are enough to trigger that.
        service.get().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        // Read by reflection because mMediaRecorder is private to the service. A null here means
        // recording never began.
        MediaRecorder recorder = ReflectionHelpers.getField(service.get(), "mMediaRecorder");
        assertNotNull(recorder);
        return recorder;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
