/*
 * Fragment that starts and stops a background video recording service from one button and shows
 * the recording's elapsed time. A click checks overlay and camera/audio permissions on Android M
 * and later, computes a camera rotation from the display rotation and the camera side stored in
 * CustomSharedPref, then either stops the running service (optionally vibrating) or starts it.
 * Elapsed-time updates and service-destroyed notices arrive as sticky EventBus events on the main
 * thread. Registration happens in onCreateView and onResume and is dropped in onStop and
 * onDestroyView. The preferences object is injected in onAttach, so attachment must come before
 * onCreateView dereferences it.
 */
package com.fendaren.makingvideo.spleepmode.VideoFragments;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.AllEventBusModle;
import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AkiraServices.VideoRecordService;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.GlideApp;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecordFragment extends Fragment {


    /**
     * Set by VideoRecordFragment_MembersInjector from onAttach; the first get() builds the
     * CustomSharedPref and later calls return that same instance.
     */
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    ImageView startRecord;
    TextView guideText, timeText;
    RelativeLayout recordFragRel;
    View view;
    Vibrator vibration;
    LinearLayout recordLin;
    /**
     * Taken from the attach context and used for system services, permission checks and starting
     * or stopping the service.
     */
    FragmentActivity fragmentActivity;
    /**
     * Request code for the single dialog that asks for audio and camera together.
     */
    private static final int reqPermisCode = 335;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection only runs when an activity is present; otherwise mySharedPreferenceLazy stays
        // null and the first get() in onCreateView fails.
        if (getActivity() != null) {
            fragmentActivity = (FragmentActivity) context;
            App.get(fragmentActivity).getAkiraGlobalInterfaceCompo().injectRecordFrag(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_record_frag, container, false);
        // The guard matters because onResume registers too, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A failed lookup is only logged; the stop path wraps every vibration call in its own
        // catch, so a missing Vibrator cannot crash the click.
        try {
            vibration = (Vibrator) fragmentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRecord = view.findViewById(R.id.startRecord);
        guideText = view.findViewById(R.id.guideText);
        recordFragRel = view.findViewById(R.id.recordFragRel);
        timeText = view.findViewById(R.id.timeText);
        recordLin = view.findViewById(R.id.recordLin);
        // The guide text stays visible until the first tap on the background or the button marks
        // it as seen.
        if (!mySharedPreferenceLazy.get().getFirstRecordGuide()) {
            guideText.setVisibility(View.VISIBLE);
        } else {
            guideText.setVisibility(View.GONE);
        }
        // On first run this block is skipped, so the timer row keeps its layout default until a
        // click or a running service decides it.
        if (mySharedPreferenceLazy.get().getFirstRecordGuide()) {
            if (mySharedPreferenceLazy.get().getTimerActive()) {
                recordLin.setVisibility(View.VISIBLE);
            } else {
                recordLin.setVisibility(View.GONE);
            }
        }
        // Tapping anywhere on the background dismisses the guide and saves that choice, the same
        // as the first step of the record button.
        recordFragRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mySharedPreferenceLazy.get().getFirstRecordGuide()) {
                    guideText.setVisibility(View.GONE);
                    mySharedPreferenceLazy.get().setFirstRecordGuide(true);
                }
            }
        });
        // The starting icon reflects whether the service is already running, for example when the
        // screen is reopened during a recording.
        if (isVideoServiceRunning()) {
            GlideApp.with(this).load(R.drawable.stop_recording).into(startRecord);
        } else {
            GlideApp.with(this).load(R.drawable.start_recording).into(startRecord);
        }
        startRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mySharedPreferenceLazy.get().getFirstRecordGuide()) {
                    guideText.setVisibility(View.GONE);
                    mySharedPreferenceLazy.get().setFirstRecordGuide(true);
                }
                // On M and later, the overlay permission is checked first, then the runtime
                // permissions; a missing permission ends this click without starting anything.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkOverlayPermission()) {
                        if (checkPermissions()) {
                            // One intent serves both branches; stopService matches on the
                            // component, so the rotation extra only matters when starting.
                            Intent serviceintent = new Intent(fragmentActivity, VideoRecordService.class);
                            // The stored camera side is passed as a camera id to
                            // setCameraDisplayOrientation, and the resulting degrees go to the
                            // service as rotationValue.
                            serviceintent.putExtra("rotationValue", setCameraDisplayOrientation(fragmentActivity, mySharedPreferenceLazy.get().getCamSide()));
                            serviceintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The toggle asks ActivityManager for the real service state instead
                            // of keeping a flag, so it stays correct if the service stopped on its
                            // own.
                            if (isVideoServiceRunning()) {
                                if (mySharedPreferenceLazy.get().getStopVideoVibrate()) {
                                    try {
                                        if (vibration.hasVibrator()) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                // One-second vibration at the default strength; the
                                                // older call below gives the same length on pre-O
                                                // devices.
                                                vibration.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                                            } else {
                                                vibration.vibrate(1000);
                                            }
                                        } else {
                                            Toast.makeText(fragmentActivity.getApplicationContext(), "No Vibration in this device", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                fragmentActivity.stopService(serviceintent);
                                startRecord.setImageResource(R.drawable.start_recording);
                            } else {
                                Toast.makeText(fragmentActivity.getApplicationContext(), R.string.back_cam_limit, Toast.LENGTH_LONG).show();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // From O onward a background start has to go through
                                    // startForegroundService, and the service must then promote
                                    // itself with startForeground.
                                    fragmentActivity.startForegroundService(serviceintent);
                                } else {
                                    fragmentActivity.startService(serviceintent);
                                }
                                startRecord.setImageResource(R.drawable.stop_recording);
                            }
                        } else {
                            // Only shows the permission dialog; the user has to tap again once
                            // permissions are granted.
                            requestAppPermission();
                        }
                    } else {
                        //If the draw over permission is not available open the settings screen to grant the permission.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + fragmentActivity.getPackageName()));
                        // Sends the user to this package's overlay settings screen; recording does
                        // not start on this click.
                        startActivityForResult(intent, 127);
                    }

                } else {
                    // Before M, permissions are granted at install, so this branch toggles the
                    // service without any checks and always uses startService.
                    Intent serviceintent = new Intent(fragmentActivity, VideoRecordService.class);
                    serviceintent.putExtra("rotationValue", setCameraDisplayOrientation(fragmentActivity, mySharedPreferenceLazy.get().getCamSide()));
                    serviceintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (isVideoServiceRunning()) {
                        if (mySharedPreferenceLazy.get().getStopVideoVibrate()) {
                            try {
                                if (vibration.hasVibrator()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        vibration.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        vibration.vibrate(1000);
                                    }
                                } else {
                                    Toast.makeText(fragmentActivity.getApplicationContext(), "No Vibration in this device", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        fragmentActivity.stopService(serviceintent);
                        startRecord.setImageResource(R.drawable.start_recording);
                    } else {
                        Toast.makeText(fragmentActivity.getApplicationContext(), R.string.back_cam_limit, Toast.LENGTH_LONG).show();
                        fragmentActivity.startService(serviceintent);
                        startRecord.setImageResource(R.drawable.stop_recording);
                    }
                }
                // After every click the timer row follows the timerActive preference, whether the
                // service was just started or stopped.
                if (mySharedPreferenceLazy.get().getTimerActive()) {
                    recordLin.setVisibility(View.VISIBLE);
                } else {
                    recordLin.setVisibility(View.GONE);
                }
            }
        });
        // While a recording runs, this overrides the first-run skip above, so the timer row shows
        // even before the guide is dismissed.
        if (isVideoServiceRunning()) {
            if (mySharedPreferenceLazy.get().getTimerActive()) {
                recordLin.setVisibility(View.VISIBLE);
            } else {
                recordLin.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Matches running services by class name and returns true on the first VideoRecordService
     * found; a null ActivityManager counts as not running.
     */
    private boolean isVideoServiceRunning() {
        // Service getting checked here
        ActivityManager manager = (ActivityManager) fragmentActivity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (VideoRecordService.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both permissions go in one request under reqPermisCode.
     */
    private void requestAppPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(fragmentActivity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, reqPermisCode);
        }
    }

    /**
     * True only when both audio and camera are granted; one missing permission sends the click to
     * requestAppPermission.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private boolean checkOverlayPermission() {
        return Settings.canDrawOverlays(fragmentActivity);
    }

    /**
     * Being sticky, the last posted event is delivered as soon as the fragment registers, so the
     * time shows at once after returning; MAIN keeps the view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AllEventBusModle event) {
        if (event != null) {
            // A zero time is ignored, so the label keeps its previous value; a nonzero time is
            // shown only while the timer preference is on.
            if (event.getNewTime() != 0) {
                if (mySharedPreferenceLazy.get() != null && mySharedPreferenceLazy.get().getTimerActive()) {
                    try {
                        if (event.getNewTime() != 0) {
                            // newTime is treated as a count of seconds and formatted by
                            // calculateDifference.
                            timeText.setText(calculateDifference(event.getNewTime()));
                        } else {
                            timeText.setText("0:0:0");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // For VideoRecord Service Destroy
            if (event.isServiceDest()) {
                GlideApp.with(this).load(R.drawable.start_recording).into(startRecord);
            }
        }
    }

    @Override
    public void onStop() {
        // removeAllStickyEvents clears every sticky event on the default bus, not only this type,
        // so after onStop nothing old is replayed until a new event is posted.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeAllStickyEvents();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops any vibration still running from a stop click when the view goes away.
        if (vibration != null) {
            vibration.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Registers again after onStop, so the next sticky event, if one was posted, updates the
        // view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    /**
     * Formats a second count as h:mm:ss. For 3725: sec=5, roundMin=62, so hrs=1 and mins=2, giving
     * "1:02:05". Under an hour the minutes are not padded, so 125 gives "0:2:05".
     */
    private String calculateDifference(long differenceCount) {
        String timeReturn = "";
        int roundMin, sec, hrs, mins;
        sec = (int) (differenceCount % 60);
        roundMin = (int) (differenceCount / 60);
        // From an hour up, the minutes and seconds are zero-padded to two digits.
        if (roundMin >= 60) {
            hrs = roundMin / 60;
            mins = roundMin % 60;

            if (mins < 10) {
                timeReturn = hrs + ":" + "0" + mins;
            } else {
                timeReturn = hrs + ":" + mins;
            }

            if (sec < 10) {
                timeReturn = timeReturn + ":" + "0" + sec;
            } else {
                timeReturn = timeReturn + ":" + sec;
            }

        } else {
            timeReturn = "0" + ":" + roundMin;
            if (sec < 10) {
                timeReturn = timeReturn + ":" + "0" + sec;
            } else {
                timeReturn = timeReturn + ":" + sec;
            }
        }
        return timeReturn;
    }

    /**
     * Returns the clockwise rotation, in degrees, that the preview for cameraId needs at the
     * current display rotation. For a back camera with orientation 90 on a display at ROTATION_90:
     * (90 - 90 + 360) % 360 = 0.
     */
    public int setCameraDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int rotation, result, degrees = 0;
        Camera.getCameraInfo(cameraId, info);
        rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        result = 0;
        // An unknown rotation value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // Front cameras are mirrored, so the sum is negated modulo 360. For orientation 270 at
            // ROTATION_0: 270, then (360 - 270) % 360 = 90.
            result = (360 - result) % 360;


        } else {  // back-facing
            // Adding 360 before the modulo keeps the result between 0 and 359 when degrees is
            // larger than the sensor orientation.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
