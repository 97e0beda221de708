/*
 * Records video in the background from a service that, on Android O and later, runs in the
 * foreground. onCreate reads the camera, focus, timer and preview settings, picks a new .mp4 path
 * under the app's files directory, and attaches a TextureView window: either a draggable 350 × 500
 * preview or a hidden 1 × 1 view. Once that view has a SurfaceTexture, MediaPrepareTask opens the
 * chosen camera, configures MediaRecorder and starts it off the main thread; a one-second Timer
 * then drives the elapsed-time events posted on EventBus. The service stops itself after a
 * scheduled time, when free storage runs low, or when recording fails to start, and onDestroy
 * stops the recorder, returns and releases the camera and cancels the pending callbacks. Static
 * fields hold the settings that the static task and helper methods read, so this state is shared
 * by all instances.
 */
package com.fendaren.makingvideo.spleepmode.AkiraServices;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.AllEventBusModle;
import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.AkiraCameraHelper;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Video Record Services
 */
public class VideoRecordService extends Service implements TextureView.SurfaceTextureListener {
    private static final String TAG = "RecorderService";
    private TextureView mPreview;
    /**
     * Created anew in onSurfaceTextureAvailable and handed to MediaPrepareTask, which starts it;
     * onDestroy stops and releases it. It stays null until the surface exists, so onDestroy skips
     * the stop when the view never got a surface.
     */
    private MediaRecorder mMediaRecorder = null;
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;
    /**
     * Display orientation in degrees for the camera preview, taken from the start intent in
     * onStartCommand and applied in prepareVideoRecorder; it is 90 when the extra is missing or
     * reading it throws.
     */
    static int rotation;
    Vibrator vibration;
    Handler vibrateHandler;
    /**
     * Created on the main thread in onSurfaceTextureAvailable, so timerRunnable, which the Timer
     * thread posts here, runs on the main looper rather than on the Timer thread.
     */
    static Handler timerHandler;
    /**
     * Non-daemon Timer whose task is scheduled only after MediaRecorder.start succeeds; it is
     * cancelled together with timerTask in onDestroy.
     */
    static Timer timer;
    static TimerTask timerTask;
    /**
     * Created only when scheduled auto-stop is enabled, to post stopRunnable after the configured
     * number of minutes.
     */
    static Handler stopHandler;
    /**
     * When false, timer ticks still run the storage check but post no elapsed-time events.
     */
    static boolean isTimerActive;
    /**
     * Camera setting from preferences; prepareVideoRecorder compares it to CAMERA_FACING_FRONT (1)
     * and CAMERA_FACING_BACK (0), and onOrientationChanged passes it to getCameraInfo as a camera
     * id. It is reset to 0 in onDestroy.
     */
    static int camSide;
    /**
     * Focus setting applied only to the back camera: 0 selects continuous video focus, 1 selects
     * infinity, and any other value leaves the camera's default. The front camera always keeps its
     * default. It is reset to 0 in onDestroy.
     */
    static int autoFocus;
    /**
     * Output file chosen once in each onCreate and passed to MediaRecorder as its output path.
     */
    static File targetFilePath;
    /**
     * Seconds of recording reported so far; only timerRunnable increments it, on the main thread,
     * and onDestroy resets it to 0.
     */
    long incrementTime = 0;
    private WindowManager windowManager;
    /**
     * Window parameters of the overlay; the drag listener changes x and y in place and reapplies
     * them with updateViewLayout.
     */
    WindowManager.LayoutParams layoutParams;
    NotificationCompat.Builder builder;
    Notification myNoticationUpper;
    NotificationManager manager;
    /**
     * Kept so that onDestroy can cancel it if the service stops while the recorder is still being
     * prepared.
     */
    MediaPrepareTask mediaPrepareTask;
    /**
     * Opened in prepareVideoRecorder on the background thread and unlocked for MediaRecorder;
     * onDestroy locks it again and releaseCamera sets it back to null.
     */
    private static Camera mCamera;

    /**
     * Stops the service
     */
    private Runnable vibrateRunnable = new Runnable() {
        @Override
        public void run() {
            // Leads to onDestroy, which stops the recorder and releases the camera.
            stopSelf();
        }
    };
    /**
     * Vibrates if enabled, then schedules the service stop
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs once the configured number of minutes has passed since the surface became
            // available.
            if (mySharedPreferenceLazy.get().getStopVideoVibrate()) {
                try {
                    if (vibration.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibration.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibration.vibrate(1000);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Vibration in this device", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The stop waits one second, the length of the vibration, so the buzz is felt before
            // recording ends.
            vibrateHandler.postDelayed(vibrateRunnable, 1000);
        }
    };
    /**
     * Timer For Updating Every Seconds and get the Timer Data.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks arrive every second whether or not the elapsed time is shown; only the event
            // depends on the timer setting.
            if (isTimerActive) {
                AllEventBusModle allEventBusModle = new AllEventBusModle();
                // The first tick comes one second after recording starts and reports 1, then 2, 3
                // and so on. postSticky keeps the last value for subscribers that register later.
                allEventBusModle.setNewTime(++incrementTime);
                EventBus.getDefault().postSticky(allEventBusModle);
            }
            try {
                /**
                 * Check Phone memory
                 * if (Phone memory less than 500mb) then exit recording and show Notification
                 */
                if (getAvailableInternalMemorySize() < Long.parseLong("524288000")) {
                    AllEventBusModle allEventBusModle = new AllEventBusModle();
                    // serviceDest tells subscribers that the service is ending, as onPostExecute
                    // does after a failed start; the sticky post lets a screen that subscribes
                    // later still learn of it.
                    allEventBusModle.setServiceDest(true);
                    EventBus.getDefault().postSticky(allEventBusModle);
                    memoryFullNotification();
                    if (mySharedPreferenceLazy.get().getStopVideoVibrate()) {
                        try {
                            if (vibration.hasVibrator()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibration.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    vibration.vibrate(1000);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "No Vibration in this device", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Stops the service one second later, leaving time for the vibration, in the
                    // same way as stopRunnable.
                    vibrateHandler.postDelayed(vibrateRunnable, 1000);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * on Start Service Method
     *
     * @param intent  Intent
     * @param flags   service flag
     * @param startId service start id
     * @return return service data
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // onCreate has already run when this is called; the rotation is read here because the
            // start intent is first available now. A null intent throws inside the try, and the
            // rotation falls back to 90.
            Log.i("rotationValue", "onCreate: " + intent.getIntExtra("rotationValue", 90));
            rotation = intent.getIntExtra("rotationValue", 90);
        } catch (Exception e) {
            rotation = 90;
            e.printStackTrace();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // resume recording.
        return START_NOT_STICKY;
    }

    /**
     * On Create Service Method
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because every following step reads settings through
        // mySharedPreferenceLazy.
        App.getKhService(this).getAkiraGlobalInterfaceCompo().injectVideoService(this);
        // Called before the camera and the overlay are set up so that the service is in the
        // foreground first; it does nothing below Android O.
        createNotification();
        vibrateHandler = new Handler();
        // Settings are copied into static fields here because the static MediaPrepareTask and
        // prepareVideoRecorder read them without a reference to the service.
        camSide = mySharedPreferenceLazy.get().getCamSide();
        autoFocus = mySharedPreferenceLazy.get().getAutoFocusMode();
        isTimerActive = mySharedPreferenceLazy.get().getTimerActive();
        // This folder sits under the app's private files directory; mkdir creates only this one
        // level, and getFilesDir already provides the parent.
        File saveDirectory = new File(getFilesDir() + "/.VideoRecorderFiles/");
        if (!saveDirectory.exists()) {
            saveDirectory.mkdir();
        }
        // The name is the current time in milliseconds followed by .mp4, so a new session does not
        // overwrite an earlier file.
        targetFilePath = new File(saveDirectory, System.currentTimeMillis() + ".mp4");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Create the TextureView used as camera preview, shown as an overlay window
        mPreview = new TextureView(this);
        // With preview enabled, the overlay is a 350 × 500 pixel window placed at (0, 100) from
        // the top-left corner, and it can be dragged.
        if (mySharedPreferenceLazy.get() != null && mySharedPreferenceLazy.get().getPreviewActive()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // TYPE_PHONE is used below Android O and TYPE_APPLICATION_OVERLAY from O on, where
                // it is the window type allowed for app overlays. FLAG_NOT_FOCUSABLE keeps key
                // input out of this window.
                layoutParams = new WindowManager.LayoutParams(350, 500, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                layoutParams = new WindowManager.LayoutParams(350, 500, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            layoutParams.gravity = Gravity.TOP | Gravity.START;        // Initially view will be added to top-left corner
            layoutParams.x = 0;
            layoutParams.y = 100;
            // ACTION_DOWN records the window position and the raw touch point, and ACTION_MOVE
            // moves the window by the distance the finger has travelled since then.
            mPreview.setOnTouchListener(new View.OnTouchListener() {
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX = layoutParams.x;
                            initialY = layoutParams.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Example: with the window at (0, 100), a touch down at raw (100, 300)
                            // that moves to (150, 320) gives a new position of (50, 120).
                            layoutParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                            layoutParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                            //Update the layout with new X & Y coordinate
                            windowManager.updateViewLayout(mPreview, layoutParams);
                            return true;
                    }
                    // Other actions, such as ACTION_CANCEL, are not consumed.
                    return false;
                }
            });
        } else {
            // With preview disabled, a 1 × 1 pixel window is still added, because a TextureView
            // only gets its SurfaceTexture once it is attached to a window, and recording waits
            // for that surface.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                layoutParams = new WindowManager.LayoutParams(1, 1, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                layoutParams = new WindowManager.LayoutParams(1, 1, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            layoutParams.gravity = Gravity.CENTER;
        }

        // The surface is created when the view is first drawn, after onCreate returns, so setting
        // the listener on the next line still catches onSurfaceTextureAvailable.
        windowManager.addView(mPreview, layoutParams);
        // Add SurfaceTexture listener
        mPreview.setSurfaceTextureListener(this);
        try {
            // Kept in a field for stopRunnable and timerRunnable, and cancelled in onDestroy.
            vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * Check the vibration
         * If device support then vibrat
         */
        if (mySharedPreferenceLazy.get().getStartVideoVibrate()) {
            try {
                if (vibration.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibration.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibration.vibrate(1000);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Vibration in this device", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the timer and the recording once the preview surface is available
     * @param surface surface
     * @param width surface width
     * @param height surface height
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Runs on the main thread once the overlay has a surface, so the Handlers created here
        // post to the main looper.
        timerHandler = new Handler();
        timer = new Timer(false);
        // The Timer thread does no work itself; it hands each tick to timerHandler so that
        // timerRunnable runs on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.post(timerRunnable);
            }
        };
        if (mySharedPreferenceLazy.get().getScheAutoActive()) {
            stopHandler = new Handler();
            // Minutes are converted to milliseconds, so 5 minutes gives 5 × 60 × 1000 = 300000 ms,
            // counted from this moment rather than from the start of recording.
            stopHandler.postDelayed(stopRunnable, mySharedPreferenceLazy.get().getTimeMinute() * 60 * 1000);
        }
        // A new recorder is created for this surface; MediaPrepareTask receives this recorder
        // together with the preview.
        mMediaRecorder = new MediaRecorder();
        mediaPrepareTask = new MediaPrepareTask(mPreview, mMediaRecorder);
        // execute runs doInBackground off the main thread, so opening the camera and preparing the
        // recorder do not block the UI.
        mediaPrepareTask.execute();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself once it is
        // destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * check camera is using by any app
     * @return camera availability
     */
    public static boolean isCameraInUse() {
        try {
            // Opens camera id 0 only to test it. If opening throws, for example because another
            // app holds the camera, the method reports the camera as in use.
            Camera c = Camera.open(0);
            if (c != null) {
                // Release at once so the check itself does not keep the camera busy
                c.release();
            }
        } catch (Exception e) {
            Log.i("camProb", "isCameraInUse: " + e.toString());
            return true;
        }
        return false;
    }

    /**
     * Open Camera and start recording using thread
     */
    private static class MediaPrepareTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Weak references, so the pending task does not keep the preview or the recorder alive on
         * its own.
         */
        WeakReference<TextureView> mPreview;
        WeakReference<MediaRecorder> mMediaRecorder;

        MediaPrepareTask(TextureView preview, MediaRecorder mediaRecorder) {
            this.mPreview = new WeakReference<>(preview);
            this.mMediaRecorder = new WeakReference<>(mediaRecorder);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // When preparing fails, the recorder is reset and released before the task reports
                // failure.
                if (!prepareVideoRecorder(mPreview.get(), mMediaRecorder.get())) {
                    releaseMediaRecorder(mMediaRecorder.get());
                    Log.i("checkException", "doInBackground:sdfsdgfsdgsdgsdgdg ");
                    return false;
                } else {
                    Log.d(TAG, "Starting record");
                    try {
                        // start is called only after prepare has succeeded; if start throws, the
                        // recorder is released and the task reports failure.
                        mMediaRecorder.get().start();
                    } catch (Exception e) {
                        Log.i("errorMedia", "onError: " + e.toString());
                        e.printStackTrace();
                        releaseMediaRecorder(mMediaRecorder.get());
                        return false;
                    }
                    // The timer starts only once recording is running, so the elapsed count begins
                    // with the recording.
                    timer.scheduleAtFixedRate(timerTask, 1000, 1000);
                }
            } catch (Exception e) {
                Log.e("parameterFailed", "Exception_MediaPrepareTask record" + e.toString());
                // Exceptions thrown while opening or configuring the camera end up here and are
                // reported as failure.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // When recording could not start, the tab is told and the service stops itself, so it
            // does not run on as if recording. The preview was created with the service as its
            // context.
            if (!result) {
                AllEventBusModle allEventBusModle = new AllEventBusModle();
                allEventBusModle.setServiceDest(true);
                EventBus.getDefault().postSticky(allEventBusModle);
                ((VideoRecordService) mPreview.get().getContext()).stopSelf();
            }
        }
    }

    /**
     * On Destroy Service Method
     */
    @Override
    public void onDestroy() {
        try {
            windowManager.removeView(mPreview);
            // Each teardown step checks its own field for null, because the service can stop
            // before the surface, recorder, timer or auto-stop handler were created.
            if (vibration != null) {
                vibration.cancel();
            }
            if (vibrateHandler != null) {
                vibrateHandler.removeCallbacks(vibrateRunnable);
            }
            try {
                if (mMediaRecorder != null) {
                    // stop finishes the output file before the recorder is reset and released.
                    mMediaRecorder.stop();
                    releaseMediaRecorder(mMediaRecorder);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                // stop() throws this when nothing was recorded yet, for example just after start;
                // the recorder is released all the same.
                e.printStackTrace();
                releaseMediaRecorder(mMediaRecorder);
            }
            try {
                if (mCamera != null) {
                    // The camera was unlocked for MediaRecorder; once the recorder is released,
                    // lock() takes it back before it is released.
                    mCamera.lock();
                    releaseCamera();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A cancelled AsyncTask does not call onPostExecute, so a late result cannot stop or
            // notify for a service that is already gone; cancel(true) also interrupts the worker
            // thread.
            if (mediaPrepareTask != null) {
                mediaPrepareTask.cancel(true);
            }
            if (stopHandler != null) {
                stopHandler.removeCallbacks(stopRunnable);
            }
            // Cancelling both the Timer and its task stops further ticks, and removeCallbacks
            // drops any tick that was posted but has not run yet.
            if (timer != null) {
                timer.cancel();
            }
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
            if (timerTask != null) {
                timerTask.cancel();
            }

            // The completion notice is shown whenever the service is destroyed with this setting
            // on.
            if (mySharedPreferenceLazy.get() != null && mySharedPreferenceLazy.get().getRecordCompNoti()) {
                recordCompNotification();
            }
            // The static settings return to 0 until the next onCreate reads them again, and
            // incrementTime is reset so that the next recording counts from 1.
            camSide = 0;
            autoFocus = 0;
            incrementTime = 0;
        } catch (Exception e) {
            Log.e("mainServiceDestroy", "mainServiceDestroy");
            e.printStackTrace();
        }

    }

    /**
     * Default Video Recording Prepared in this method
     *
     * @param mPreview       Texture view
     * @param mMediaRecorder Media recorder
     * @return Return either true or false
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean prepareVideoRecorder(TextureView mPreview, MediaRecorder mMediaRecorder) {
        Log.d(TAG, "START prepareVideoRecorder");
        try {
            // camSide 1 opens the default front camera and camSide 0 the default back camera; a
            // RuntimeException while opening ends preparation with false.
            if (camSide == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Log.i("checkAll", "prepareVideoRecorder:1111 ");
                mCamera = AkiraCameraHelper.getDefaultFrontFacingCameraInstance();
            } else if (camSide == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Log.i("checkAll", "prepareVideoRecorder:000 ");
                mCamera = AkiraCameraHelper.getDefaultBackFacingCameraInstance();
            }
        } catch (RuntimeException e) {
            Log.i("checkException", "prepareVideoRecorder: " + e.toString());
            return false;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> allSizes = parameters.getSupportedPreviewSizes();
        // QUALITY_HIGH is the highest-quality profile the device offers and is used when no 1080p
        // profile exists.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P) ? CamcorderProfile.QUALITY_1080P : CamcorderProfile.QUALITY_HIGH);
        Camera.Size optimalSize = AkiraCameraHelper.getOptimalPreviewSize(allSizes, profile.videoFrameWidth, profile.videoFrameHeight);
        // The preview takes the supported size nearest to the video size of the camcorder
        // profile, the same profile later given to the recorder: 1080p, or the highest quality on
        // a phone without it.
        parameters.setPreviewSize(optimalSize.width, optimalSize.height);
        if (camSide == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (autoFocus == 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (autoFocus == 1) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            }
        }
        // All of the parameter changes above take effect here, in a single setParameters call; an
        // exception from it is caught in doInBackground.
        mCamera.setParameters(parameters);
        try {
            // Recording from the camera needs a preview target; here it is the overlay's
            // SurfaceTexture, whether the overlay is visible or 1 × 1.
            mCamera.setPreviewTexture(mPreview.getSurfaceTexture());
        } catch (IOException e) {
            Log.e(TAG, "Surface texture is unavailable or unsuitable" + e.getMessage());
            return false;
        }
        // This rotates only the preview on screen; the orientation of the recorded video is set
        // through the hint below.
        mCamera.setDisplayOrientation(rotation);
        // onOrientationChanged on the next line replaces this hint: it passes 360 for both angles
        // and so sets the hint to the camera's mounting angle.
        mMediaRecorder.setOrientationHint(90);
        onOrientationChanged(360, 360, mMediaRecorder);
        // Unlock and set camera to MediaRecorder
        mCamera.unlock();
        // The camera must be unlocked before setCamera so that MediaRecorder can use it; onDestroy
        // locks it again before releasing it.
        mMediaRecorder.setCamera(mCamera);

        // Set sources
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        // Both sources must be set before setProfile, which also sets the output format and the
        // encoders; the output file must be set before prepare.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Set the profile
        mMediaRecorder.setProfile(profile);
        // Set output file
        mMediaRecorder.setOutputFile(targetFilePath.getAbsolutePath());
        // Prepare configured MediaRecorder
        try {
            // prepare opens the output file; a true result lets doInBackground call start.
            mMediaRecorder.prepare();
            return true;
        } catch (IllegalStateException e) {
            Log.i("illegalData", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder(mMediaRecorder);
            return false;
        } catch (IOException e) {
            Log.i("illegalData", "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder(mMediaRecorder);
            return false;
        }
    }

    /**
     * Sets the recorder's orientation hint from the device orientation and the recording camera's orientation
     *
     * @param orientation    device orientation in degrees
     * @param rotation       extra rotation in degrees
     * @param mMediaRecorder recorder to update
     */
    public static void onOrientationChanged(int orientation, int rotation, MediaRecorder mMediaRecorder) {
        // ORIENTATION_UNKNOWN (-1) leaves the current hint unchanged.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(camSide, info);
        // Rounds to the nearest multiple of 90, with halfway values rounding up: 44 gives 0, 45
        // and 46 give 90, and 360 gives 360.
        int roundedOrientation = (orientation + 45) / 90 * 90;
        // The mounting angle of the camera that records is used, taking camSide as its id as the
        // record tab does. With roundedOrientation and rotation both 360, the front camera's 270
        // gives 270 and the back camera's 90 gives 90.
        int hintRotation = (info.orientation - roundedOrientation + rotation) % 360;
        try {
            // setOrientationHint accepts only 0, 90, 180 and 270; any other value throws, and the
            // exception is caught and logged, leaving the previous hint in place.
            mMediaRecorder.setOrientationHint(hintRotation);
        } catch (Exception e) {
            Log.i("cameraOrient", "onOrientationChanged: " + hintRotation + "\n" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Release media recorder
     *
     * @param mMediaRecorder recorder
     */
    private static void releaseMediaRecorder(MediaRecorder mMediaRecorder) {
        // Accepts null; reset returns the recorder to its idle state before release frees it.
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
        }
    }

    /**
     * Release inbuilt camera media
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // Setting the static field to null lets onDestroy and a later prepareVideoRecorder see
            // that no camera is held.
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * on Binding Method
     *
     * @param intent Intent Class
     * @return null, binding is not supported
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means that clients cannot bind to this service.
        return null;
    }

    /**
     * Notification creating method for upper status bar
     */
    private void createNotification() {
        // Below Android O, no channel or foreground notification is created and the service runs
        // without a foreground notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), "CHANNEL_ID");
            manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            // Low importance, so the recording notice appears without sound.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", "Notification", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder.setOngoing(false);
            builder.setSmallIcon(R.drawable.app_logo);
            builder.setContentTitle("Video Recording");
            builder.setAutoCancel(true);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), 0));
            builder.setOnlyAlertOnce(true);
            myNoticationUpper = builder
                    .build();
            // Id 3 marks the foreground notification, which the system removes when the service
            // stops.
            startForeground(3, myNoticationUpper);
        }
    }


    /**
     * On record Complete notification
     * Notification method
     */
    private void recordCompNotification() {

        // Uses the same CHANNEL_ID as createNotification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), "CHANNEL_ID");
        manager = (NotificationManager) this.getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        /*
          Notification Settings
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", "Notification", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        builder.setContentInfo("");
        builder.setAutoCancel(true);
        builder.setTicker("Alert!");
        builder.setContentTitle("Background Video Recorder");
        builder.setContentText("Recording complete");
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo));
        builder.setOngoing(false);
        myNoticationUpper = builder
                .build();
        // Id 12 is separate from the foreground id 3, so this notice remains after the foreground
        // notice is removed.
        manager.notify(12, myNoticationUpper);
    }

    /**
     * Memory Full notification method
     */
    private void memoryFullNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), "CHANNEL_ID");
        manager = (NotificationManager) this.getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", "Notification", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        builder.setContentInfo("");
        builder.setAutoCancel(true);
        builder.setContentTitle("Memory full");
        builder.setContentText("Please release memory");
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo));
        builder.setOngoing(false);
        myNoticationUpper = builder
                .build();
        // Id 13 keeps the low-storage notice apart from the completion notice (12), so both can be
        // shown after a low-storage stop.
        manager.notify(13, myNoticationUpper);
    }

    /**
     * video serviec running method
     *
     * @return whether this service is running
     */
    private boolean isVideoServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null) {
            // Compares the class name of each running service with this class, and returns true at
            // the first match.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (VideoRecordService.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * get current available Memory
     *
     * @return Current Memory Size
     */
    @SuppressWarnings("deprecation")
    private long getAvailableInternalMemorySize() {
        // Measures the data partition, which holds getFilesDir and so the recording file.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        //noinspection deprecation
        long blockSize = stat.getBlockSize();
        //noinspection deprecation
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes: available blocks times block size, both held in long variables so that the
        // product is computed in long arithmetic.
        return availableBlocks * blockSize;
    }

    /**
     * Returns the preview rotation to pass to setDisplayOrientation for the given camera and the
     * Activity's current screen rotation.
     */
    public int setCameraDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degress = 0;
        // Converts the display's Surface.ROTATION_* constant to degrees.
        switch (rotation) {
            case Surface.ROTATION_0:
                degress = 0;
                break;
            case Surface.ROTATION_90:
                degress = 90;
                break;
            case Surface.ROTATION_180:
                degress = 180;
                break;
            case Surface.ROTATION_270:
                degress = 270;
                break;
        }
        int result;
        // For the front camera, the screen rotation is added and the result is then mirrored; for
        // example, mounting 270 at ROTATION_90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 =
        // 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degress) % 360;
            result = (360 - result) % 360;
        } else {
            // For the back camera, the screen rotation is subtracted, and the added 360 keeps the
            // result non-negative; mounting 90 at ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
            result = (info.orientation - degress + 360) % 360;
        }
        return result;
    }
}
