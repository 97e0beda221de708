/*
 * Declares the Dagger component that fills injected fields in the app's activities, fragments,
 * keyboard views and recording service, and exposes the application Context. App builds one
 * instance at startup and hands it out through its getter, and each target passes itself to the
 * inject method for its type. The scope annotation ties the module's scoped bindings to this
 * component's lifetime, so every target injected through the same instance shares them.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraComponents;

import android.content.Context;

import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraRecorderSettingActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraUserSecureityActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AllowPermissionActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.FirstTimePassoedActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.LoadingScreenActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.MainActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecordedVideoActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecorderTabActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecondPasswordACtivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecurityQuestionActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SetRecordingScheduleActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VerifyEmailActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VideRecRulesActivity;
import com.fendaren.makingvideo.spleepmode.AkiraServices.VideoRecordService;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraQualifiers.AkiraApplicationContext;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraScopes.AkiraGlobalInterfaceScop;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules.AkiraGlobalInterfaceModu;
import com.fendaren.makingvideo.spleepmode.CustomUtils.AkiraKeyboardPass;
import com.fendaren.makingvideo.spleepmode.CustomUtils.KeyboardView;
import com.fendaren.makingvideo.spleepmode.VideoFragments.SchedulingVideoFragment;
import com.fendaren.makingvideo.spleepmode.VideoFragments.VideoRecordFragment;

import dagger.Component;

/**
 * Dagger picks the injector by each method's declared parameter type, so passing a subclass fills
 * only the fields known for the declared class.
 */
@AkiraGlobalInterfaceScop
@Component(modules = AkiraGlobalInterfaceModu.class)
public interface AkiraGlobalInterfaceCompo {

    /**
     * MainActivity is accepted even though no injector fields are set for it; the implementation
     * injects nothing here.
     */
    void injectMainActivity(MainActivity mainActivity);

    void injectTermsAndConditions(VideRecRulesActivity videRecRulesActivity);

    void injectRecordFrag(VideoRecordFragment videoRecordFragment);

    void injectScheduleFrag(SchedulingVideoFragment schedulingVideoFragment);

    void injectRecorderActivity(RecorderTabActivity recorderTabActivity);

    void injectSavedRecording(RecordedVideoActivity recordedVideoActivity);

    void injectFirstTimePasAc(FirstTimePassoedActivity firstTimePassoedActivity);

    /**
     * Choose these methods by parameter type rather than by name; this one takes a
     * SecurityQuestionActivity.
     */
    void injectEveryTimePasAc(SecurityQuestionActivity securityQuestionActivity);

    void injectKeyboardView(KeyboardView keyboardView);

    void injectSecPassAct(SecondPasswordACtivity secondPasswordACtivity);

    void injectSplash(LoadingScreenActivity loadingScreenActivity);

    void injectEmailVerifyAct(VerifyEmailActivity verifyEmailActivity);

    void injectVideoService(VideoRecordService videoRecordService);

    void injectRecorderSettings(AkiraRecorderSettingActivity akiraRecorderSettingActivity);

    void injectNewKeyboardView(AkiraKeyboardPass akiraKeyboardPass);

    void injectScheduleActivity(SetRecordingScheduleActivity setRecordingScheduleActivity);

    void injectPermissAc(AllowPermissionActivity allowPermissionActivity);

    void injectUserSecurityAc(AkiraUserSecureityActivity akiraUserSecureityActivity);

    @AkiraApplicationContext
    Context context();

}
