/*
 * Implements the component by chaining Dagger providers: a cached Context feeds a cached
 * SharedPreferences, that feeds a CustomSharedPref factory, and every stored members injector is
 * built on that factory. All wiring happens once in initialize, which is called from the private
 * constructor. Only the Builder can reach that constructor, and after initialize the inject
 * methods just delegate to the matching injector. The Builder requires an AkiraContextModule and
 * supplies a default for the other module, so build() is the only way in and fails at once when
 * the context module is missing.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraComponents;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraRecorderSettingActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraRecorderSettingActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraUserSecureityActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AkiraUserSecureityActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AllowPermissionActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.AllowPermissionActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.FirstTimePassoedActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.FirstTimePassoedActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.LoadingScreenActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.LoadingScreenActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.MainActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecordedVideoActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecordedVideoActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecorderTabActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.RecorderTabActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecondPasswordACtivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecondPasswordACtivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecurityQuestionActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SecurityQuestionActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SetRecordingScheduleActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.SetRecordingScheduleActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VerifyEmailActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VerifyEmailActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VideRecRulesActivity;
import com.fendaren.makingvideo.spleepmode.AkiraActivities.VideRecRulesActivity_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref_Factory;
import com.fendaren.makingvideo.spleepmode.AkiraServices.VideoRecordService;
import com.fendaren.makingvideo.spleepmode.AkiraServices.VideoRecordService_MembersInjector;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules.AkiraContextModule;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules.AkiraContextModule_ContextFactory;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules.AkiraGlobalInterfaceModu;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules.AkiraGlobalInterfaceModu_ProvideSharedPreferrenceFactory;
import com.fendaren.makingvideo.spleepmode.CustomUtils.AkiraKeyboardPass;
import com.fendaren.makingvideo.spleepmode.CustomUtils.AkiraKeyboardPass_MembersInjector;
import com.fendaren.makingvideo.spleepmode.CustomUtils.KeyboardView;
import com.fendaren.makingvideo.spleepmode.CustomUtils.KeyboardView_MembersInjector;
import com.fendaren.makingvideo.spleepmode.VideoFragments.SchedulingVideoFragment;
import com.fendaren.makingvideo.spleepmode.VideoFragments.SchedulingVideoFragment_MembersInjector;
import com.fendaren.makingvideo.spleepmode.VideoFragments.VideoRecordFragment;
import com.fendaren.makingvideo.spleepmode.VideoFragments.VideoRecordFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAkiraGlobalInterfaceCompo implements AkiraGlobalInterfaceCompo {
  /**
   * Wrapped in DoubleCheck, so the module is asked for a Context once, and later get() calls,
   * including those made through context(), return that same instance.
   */
  private Provider<Context> contextProvider;

  /**
   * Also cached through DoubleCheck, so every CustomSharedPref built here shares one
   * SharedPreferences instance for the life of this component.
   */
  private Provider<SharedPreferences> provideSharedPreferrenceProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing is cached at this level; each get(), and so each
   * injection, goes back to the factory.
   */
  private Provider<CustomSharedPref> customSharedPrefProvider;

  /**
   * One injector per target type, each holding customSharedPrefProvider. They are assigned once in
   * initialize and only read afterwards.
   */
  private MembersInjector<VideRecRulesActivity> videRecRulesActivityMembersInjector;

  private MembersInjector<VideoRecordFragment> videoRecordFragmentMembersInjector;

  private MembersInjector<SchedulingVideoFragment> schedulingVideoFragmentMembersInjector;

  private MembersInjector<RecorderTabActivity> recorderTabActivityMembersInjector;

  private MembersInjector<RecordedVideoActivity> recordedVideoActivityMembersInjector;

  private MembersInjector<FirstTimePassoedActivity> firstTimePassoedActivityMembersInjector;

  private MembersInjector<SecurityQuestionActivity> securityQuestionActivityMembersInjector;

  private MembersInjector<KeyboardView> keyboardViewMembersInjector;

  private MembersInjector<SecondPasswordACtivity> secondPasswordACtivityMembersInjector;

  private MembersInjector<LoadingScreenActivity> loadingScreenActivityMembersInjector;

  private MembersInjector<VerifyEmailActivity> verifyEmailActivityMembersInjector;

  private MembersInjector<VideoRecordService> videoRecordServiceMembersInjector;

  private MembersInjector<AkiraRecorderSettingActivity> akiraRecorderSettingActivityMembersInjector;

  private MembersInjector<AkiraKeyboardPass> akiraKeyboardPassMembersInjector;

  private MembersInjector<SetRecordingScheduleActivity> setRecordingScheduleActivityMembersInjector;

  private MembersInjector<AllowPermissionActivity> allowPermissionActivityMembersInjector;

  private MembersInjector<AkiraUserSecureityActivity> akiraUserSecureityActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked and defaulted
   * the modules that initialize reads.
   */
  private DaggerAkiraGlobalInterfaceCompo(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call, so modules set on one builder never reach a component
   * built from another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed into the next factory as that factory is created, so
   * assigning them in a different order would pass a null provider down the chain. The builder's
   * modules are read here and are not stored in fields of this class.
   */
  private void initialize(final Builder builder) {
    // build() has already ensured builder.akiraContextModule is non-null before this runs.
    this.contextProvider =
        DoubleCheck.provider(
            AkiraContextModule_ContextFactory.create(builder.akiraContextModule));
    // Depends on contextProvider, so the preferences are built from the cached Context on first
    // use, and DoubleCheck makes the module's provide method run at most once.
    this.provideSharedPreferrenceProvider =
        DoubleCheck.provider(
            AkiraGlobalInterfaceModu_ProvideSharedPreferrenceFactory.create(
                builder.akiraGlobalInterfaceModu, contextProvider));
    // All seventeen injectors below share this one provider, so changing how CustomSharedPref is
    // provided here changes it for every target.
    this.customSharedPrefProvider =
        CustomSharedPref_Factory.create(provideSharedPreferrenceProvider);
    this.videRecRulesActivityMembersInjector =
        VideRecRulesActivity_MembersInjector.create(customSharedPrefProvider);
    this.videoRecordFragmentMembersInjector =
        VideoRecordFragment_MembersInjector.create(customSharedPrefProvider);
    this.schedulingVideoFragmentMembersInjector =
        SchedulingVideoFragment_MembersInjector.create(customSharedPrefProvider);
    this.recorderTabActivityMembersInjector =
        RecorderTabActivity_MembersInjector.create(customSharedPrefProvider);
    this.recordedVideoActivityMembersInjector =
        RecordedVideoActivity_MembersInjector.create(customSharedPrefProvider);
    this.firstTimePassoedActivityMembersInjector =
        FirstTimePassoedActivity_MembersInjector.create(customSharedPrefProvider);
    this.securityQuestionActivityMembersInjector =
        SecurityQuestionActivity_MembersInjector.create(customSharedPrefProvider);
    this.keyboardViewMembersInjector =
        KeyboardView_MembersInjector.create(customSharedPrefProvider);
    this.secondPasswordACtivityMembersInjector =
        SecondPasswordACtivity_MembersInjector.create(customSharedPrefProvider);
    this.loadingScreenActivityMembersInjector =
        LoadingScreenActivity_MembersInjector.create(customSharedPrefProvider);
    this.verifyEmailActivityMembersInjector =
        VerifyEmailActivity_MembersInjector.create(customSharedPrefProvider);
    this.videoRecordServiceMembersInjector =
        VideoRecordService_MembersInjector.create(customSharedPrefProvider);
    this.akiraRecorderSettingActivityMembersInjector =
        AkiraRecorderSettingActivity_MembersInjector.create(customSharedPrefProvider);
    this.akiraKeyboardPassMembersInjector =
        AkiraKeyboardPass_MembersInjector.create(customSharedPrefProvider);
    this.setRecordingScheduleActivityMembersInjector =
        SetRecordingScheduleActivity_MembersInjector.create(customSharedPrefProvider);
    this.allowPermissionActivityMembersInjector =
        AllowPermissionActivity_MembersInjector.create(customSharedPrefProvider);
    this.akiraUserSecureityActivityMembersInjector =
        AkiraUserSecureityActivity_MembersInjector.create(customSharedPrefProvider);
  }

  /**
   * MainActivity has no injector field; the no-op injector leaves the instance untouched and sets
   * no fields.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  /**
   * Each inject method hands the instance to its prebuilt injector, which fills the injected
   * fields from customSharedPrefProvider at call time; injecting the same object again assigns
   * those fields again.
   */
  @Override
  public void injectTermsAndConditions(VideRecRulesActivity videRecRulesActivity) {
    videRecRulesActivityMembersInjector.injectMembers(videRecRulesActivity);
  }

  @Override
  public void injectRecordFrag(VideoRecordFragment videoRecordFragment) {
    videoRecordFragmentMembersInjector.injectMembers(videoRecordFragment);
  }

  @Override
  public void injectScheduleFrag(SchedulingVideoFragment schedulingVideoFragment) {
    schedulingVideoFragmentMembersInjector.injectMembers(schedulingVideoFragment);
  }

  @Override
  public void injectRecorderActivity(RecorderTabActivity recorderTabActivity) {
    recorderTabActivityMembersInjector.injectMembers(recorderTabActivity);
  }

  @Override
  public void injectSavedRecording(RecordedVideoActivity recordedVideoActivity) {
    recordedVideoActivityMembersInjector.injectMembers(recordedVideoActivity);
  }

  @Override
  public void injectFirstTimePasAc(FirstTimePassoedActivity firstTimePassoedActivity) {
    firstTimePassoedActivityMembersInjector.injectMembers(firstTimePassoedActivity);
  }

  @Override
  public void injectEveryTimePasAc(SecurityQuestionActivity securityQuestionActivity) {
    securityQuestionActivityMembersInjector.injectMembers(securityQuestionActivity);
  }

  @Override
  public void injectKeyboardView(KeyboardView keyboardView) {
    keyboardViewMembersInjector.injectMembers(keyboardView);
  }

  @Override
  public void injectSecPassAct(SecondPasswordACtivity secondPasswordACtivity) {
    secondPasswordACtivityMembersInjector.injectMembers(secondPasswordACtivity);
  }

  @Override
  public void injectSplash(LoadingScreenActivity loadingScreenActivity) {
    loadingScreenActivityMembersInjector.injectMembers(loadingScreenActivity);
  }

  @Override
  public void injectEmailVerifyAct(VerifyEmailActivity verifyEmailActivity) {
    verifyEmailActivityMembersInjector.injectMembers(verifyEmailActivity);
  }

  /**
   * The service is injected the same way as the screens, and draws on the same shared
   * SharedPreferences provider.
   */
  @Override
  public void injectVideoService(VideoRecordService videoRecordService) {
    videoRecordServiceMembersInjector.injectMembers(videoRecordService);
  }

  @Override
  public void injectRecorderSettings(AkiraRecorderSettingActivity akiraRecorderSettingActivity) {
    akiraRecorderSettingActivityMembersInjector.injectMembers(akiraRecorderSettingActivity);
  }

  @Override
  public void injectNewKeyboardView(AkiraKeyboardPass akiraKeyboardPass) {
    akiraKeyboardPassMembersInjector.injectMembers(akiraKeyboardPass);
  }

  @Override
  public void injectScheduleActivity(SetRecordingScheduleActivity setRecordingScheduleActivity) {
    setRecordingScheduleActivityMembersInjector.injectMembers(setRecordingScheduleActivity);
  }

  @Override
  public void injectPermissAc(AllowPermissionActivity allowPermissionActivity) {
    allowPermissionActivityMembersInjector.injectMembers(allowPermissionActivity);
  }

  @Override
  public void injectUserSecurityAc(AkiraUserSecureityActivity akiraUserSecureityActivity) {
    akiraUserSecureityActivityMembersInjector.injectMembers(akiraUserSecureityActivity);
  }

  /**
   * Returns the cached Context; repeated calls give the same object because contextProvider is a
   * DoubleCheck provider.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * Collects module instances before construction; the setters can be called in any order and more
   * than once, and the last value set wins.
   */
  public static final class Builder {
    private AkiraGlobalInterfaceModu akiraGlobalInterfaceModu;

    private AkiraContextModule akiraContextModule;

    private Builder() {}

    /**
     * Validates before building: a missing AkiraContextModule throws IllegalStateException naming
     * that class, and a missing AkiraGlobalInterfaceModu is replaced by a new default instance.
     * For example, App calls only akiraContextModule(...), so the second branch creates the global
     * module.
     */
    public AkiraGlobalInterfaceCompo build() {
      if (akiraContextModule == null) {
        throw new IllegalStateException(
            AkiraContextModule.class.getCanonicalName() + " must be set");
      }
      // Writes the default back into the builder, so a second build() on the same builder reuses
      // this module instead of creating another.
      if (akiraGlobalInterfaceModu == null) {
        this.akiraGlobalInterfaceModu = new AkiraGlobalInterfaceModu();
      }
      return new DaggerAkiraGlobalInterfaceCompo(this);
    }

    /**
     * Preconditions.checkNotNull rejects null here with a NullPointerException, so build() never
     * sees a null that was set explicitly.
     */
    public Builder akiraGlobalInterfaceModu(AkiraGlobalInterfaceModu akiraGlobalInterfaceModu) {
      this.akiraGlobalInterfaceModu = Preconditions.checkNotNull(akiraGlobalInterfaceModu);
      return this;
    }

    /**
     * Must be called before build(); null is rejected here in the same way.
     */
    public Builder akiraContextModule(AkiraContextModule akiraContextModule) {
      this.akiraContextModule = Preconditions.checkNotNull(akiraContextModule);
      return this;
    }
  }
}
