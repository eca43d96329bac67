/*
 * Lists the field-injection entry points of an activity's component: a screen, view, presenter or
 * builder hands itself to its own method, and the implementation writes the objects it binds into
 * that argument's fields. Nothing is returned, so a caller reads its injected fields only after
 * its method has returned. Most methods take one activity type; a few take a view, a controller, a
 * presenter or a builder instead, and plus builds the fragments' child component from an adapter.
 * Callers pick a method by parameter type, so a type not listed here has nothing to call.
 */
package app.injection;

import app.ui.dispatch.ContinuationAdapter;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.screen.bug.SendFeedbackActivity;
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity;
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;
import co.sylavik.app.ui.screen.circles.create.CircleCoverPickerActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity;
import co.sylavik.app.ui.screen.circles.create.TorsaBexWizardActivity;
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.app.ui.screen.circles.discover.CirclesDiscoverActivity;
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity;
import co.sylavik.app.ui.screen.circles.invite.CircleInviteActivity;
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity;
import co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;
import co.sylavik.app.ui.screen.circles.welcome.pick.PickInitialCirclesActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.app.ui.screen.coaching.video.CoachingVideoActivity;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity;
import co.sylavik.app.ui.screen.createhabit.CreateHabitActivity;
import co.sylavik.app.ui.screen.createhabit.CreateMedActivity;
import co.sylavik.app.ui.screen.createritual.CreateRitualActivity;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.app.ui.screen.fasttraining.FastTrainingActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity;
import co.sylavik.app.ui.screen.feedback.FreshBotActivity;
import co.sylavik.app.ui.screen.feedback.FreshChatStartingActivity;
import co.sylavik.app.ui.screen.galnolia.GalnoLiaActivity;
import co.sylavik.app.ui.screen.garvidex.GarviDexActivity;
import co.sylavik.app.ui.screen.garvolix.GarvoLixActivity;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialScreenActivity;
import co.sylavik.app.ui.screen.journaleditor.JournalEditorActivity;
import co.sylavik.app.ui.screen.language.LanguageChangeActivity;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.stat.StatActivity;
import co.sylavik.app.ui.screen.noteList.NoteListActivity;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.app.ui.screen.notification.feed.CyvoNiaActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.onboarding.OnboardingStandaloneNewDravoVioActivity;
import co.sylavik.app.ui.screen.profile.andsettings.ProfileAndSettingsActivity;
import co.sylavik.app.ui.screen.profile.edit.EditProfileActivity;
import co.sylavik.app.ui.screen.reorderhabit.ReorderHabitActivity;
import co.sylavik.app.ui.screen.ritualcalendar.RitualCalendarActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.app.ui.screen.ritualtimeline.RitualTimelineActivity;
import co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity;
import co.sylavik.app.ui.screen.setting.AdvancedSettingsActivity;
import co.sylavik.app.ui.screen.setting.RitualAlarmsActivity;
import co.sylavik.app.ui.screen.setting.SettingsActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.app.ui.screen.skill.SkillActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity;
import co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.screen.streak.StreakOverviewActivity;
import co.sylavik.app.ui.screen.survey.SurveyActivity;
import co.sylavik.app.ui.screen.sydetor.SydeTorActivity;
import co.sylavik.app.ui.screen.training.TrainingActivity;
import co.sylavik.app.ui.screen.webview.PayWebActivity;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import common.SimpleScreenActivity;
import ui.mainscreen.MainFabController;
import app.ui.tabs.MainTabsPresenter;
import view.PremiumStatusView;

/**
 * What an activity's component injects: the screens and views built with it, and the objects
 * it creates for them. ActivityComponentImpl is the implementation.
 */
public interface ActivityComponent {
    /**
     * The onboarding screen's entry; as with every activity method below, call it with the
     * activity itself before the activity reads any injected field.
     */
    void injectOnBoardingActivity(OnBoardingActivity activity);

    void injectZenteTorActivity(ZenteTorActivity activity);

    void injectPickInitialCirclesActivity(PickInitialCirclesActivity activity);

    /**
     * Despite the injectPresenterHolder name, the argument is a MainFabController, not an
     * activity; its fields are filled the same way.
     */
    void injectPresenterHolder(MainFabController fabController);

    void injectCongratReinforceActivity(CongratReinforceActivity activity);

    /**
     * The argument is a MainTabsPresenter, and the parameter is named builderHolder; neither name
     * says what the method fills.
     */
    void injectFeedbackHolder(MainTabsPresenter builderHolder);

    void injectFastTrainingActivity(FastTrainingActivity activity);

    void injectHabitDetailActivity(HabitDetailActivity activity);

    void injectChallengeListActivity(ChallengeListActivity activity);

    void injectTrainingActivity(TrainingActivity activity);

    /**
     * First of the overloads all named inject: Java chooses among them by the argument's
     * compile-time type, so pass a reference typed as TrainingStartView, not as a plain View.
     */
    void inject(co.sylavik.app.ui.views.TrainingStartView view);

    /**
     * Takes the in-app message builder rather than a screen; it is picked among the inject
     * overloads by type, like the view above.
     */
    void inject(app.inappmessage.InAppMessageBuilder builder);

    void injectRitualAlarmsActivity(RitualAlarmsActivity activity);

    /**
     * There is no inject(Activity) overload, so a QaSettingsActivity held only as an Activity
     * would not compile against any method here.
     */
    void inject(app.settings.QaSettingsActivity activity);

    /**
     * The top navigation presenter gets its fields through this overload; together with
     * MainTabsPresenter it is one of the two presenters this component fills.
     */
    void inject(app.ui.tabs.TopNavigationPresenter presenter);

    void injectProfileAndSettingsActivity(ProfileAndSettingsActivity activity);

    void injectSelectTrainingActivity(SelectTrainingActivity activity);

    void injectScreenFromScriptActivity(ScreenFromScriptActivity activity);

    void injectFreshBotActivity(FreshBotActivity activity);

    void injectMainActivity(MainActivity activity);

    void injectGarvoLixActivity(GarvoLixActivity activity);

    void injectCreateMedActivity(CreateMedActivity activity);

    void injectBackupRestoreActivity(BackupRestoreActivity activity);

    /**
     * Kept separate from injectOnBoardingActivity; call the method whose parameter type matches
     * the screen being created.
     */
    void injectOnboardingStandaloneNewDravoVioActivity(OnboardingStandaloneNewDravoVioActivity activity);

    void injectCircleCreateValueActivity(CircleCreateValueActivity activity);

    void injectFeedMemberListActivity(FeedMemberListActivity activity);

    void injectWelcomeCirclesActivity(WelcomeCirclesActivity activity);

    void injectSkillLevelActivity(SkillLevelActivity activity);

    void injectSkillActivity(SkillActivity activity);

    void injectSendFeedbackActivity(SendFeedbackActivity activity);

    void injectCirclesDiscoverActivity(CirclesDiscoverActivity activity);

    /**
     * The parameter type is written fully qualified because no import covers it; the method is
     * used like the others.
     */
    void injectPostDetailsActivity(co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity activity);

    void injectChallengeIntroActivity(ChallengeIntroActivity activity);

    void injectAlnoTraActivity(co.sylavik.app.ui.screen.alnotra.AlnoTraActivity activity);

    void injectPayWebActivity(PayWebActivity activity);

    void injectCreateOrEditCircleActivity(CreateOrEditCircleActivity activity);

    void injectCircleCoverPickerActivity(CircleCoverPickerActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectExternalCameraActivity(ExternalCameraActivity activity);

    void injectStreakOverviewActivity(StreakOverviewActivity activity);

    void injectSwitchJourneyActivity(co.sylavik.app.ui.screen.switchjourney.SwitchJourneyActivity activity);

    void injectSphereBenefitsActivity(SphereBenefitsActivity activity);

    void injectReorderHabitActivity(ReorderHabitActivity activity);

    void injectFullScreenAlarmActivity(FullScreenAlarmActivity activity);

    void injectSettingsActivity(SettingsActivity activity);

    void injectDailyPledgeActivity(DailyPledgeActivity activity);

    /**
     * From here the method names drop the Activity suffix, but each parameter is still the
     * activity class, so search by type rather than by name.
     */
    void injectEditRitual(EditRitualActivity activity);

    void injectCoachingVideo(CoachingVideoActivity activity);

    void injectSimpleScreen(SimpleScreenActivity activity);

    void injectCreateHabit(CreateHabitActivity activity);

    void injectCoachingAudio(CoachingAudioActivity activity);

    void injectAdvancedSettings(AdvancedSettingsActivity activity);

    void injectEditProfile(EditProfileActivity activity);

    void injectGarviDex(GarviDexActivity activity);

    /**
     * The only method named for a view: PremiumStatusView is filled here, while TrainingStartView
     * goes through an inject overload.
     */
    void injectView(PremiumStatusView view);

    /** The component of a fragment of this activity (the fragments call it under this one name). */
    ContinuationSubcomponentImpl plus(ContinuationAdapter adapter);

    /**
     * The activity entries resume after plus; the screens below follow the same rule of calling
     * before reading.
     */
    void injectGenericShare(GenericShareActivity activity);

    void injectInterstitialScreen(InterstitialScreenActivity activity);

    void injectCyvoNia(CyvoNiaActivity activity);

    void injectSydeTor(SydeTorActivity activity);

    void injectCreateRitual(CreateRitualActivity activity);

    void injectAddHabit(AddHabitActivity activity);

    void injectStat(StatActivity activity);

    void injectFreshChat(FreshChatStartingActivity activity);

    void injectDeepLink(DeepLinkHandlerActivity activity);

    /**
     * From here the parameter names spell out the activity; only the parameter type matters to
     * callers.
     */
    void injectRitualDetailActivity(RitualDetailActivity ritualDetailActivity);

    void injectCreatePostActivity(CreatePostActivity createPostActivity);

    void injectNoteManagingActivity(NoteManagingActivity noteManagingActivity);

    void injectPopupAlarmActivity(PopupAlarmActivity popupAlarmActivity);

    void injectLanguageChangeActivity(LanguageChangeActivity languageChangeActivity);

    void injectJournalEditorActivity(JournalEditorActivity journalEditorActivity);

    /**
     * Distinct from injectDravoVioListActivity further down; each of the two screen types has its
     * own method.
     */
    void injectDravoVioActivity(DravoVioActivity dravoVioActivity);

    void injectSurveyActivity(SurveyActivity surveyActivity);

    void injectRitualCalendarActivity(RitualCalendarActivity ritualCalendarActivity);

    void injectGalnoLiaActivity(GalnoLiaActivity galnoLiaActivity);

    void injectLorviTroActivity(LorviTroActivity lorviTroActivity);

    void injectCircleInviteActivity(CircleInviteActivity circleInviteActivity);

    void injectRitualTimelineActivity(RitualTimelineActivity ritualTimelineActivity);

    void injectDravoVioListActivity(DravoVioListActivity dravoVioListActivity);

    void injectNoteListActivity(NoteListActivity noteListActivity);

    void injectTorsaBexWizardActivity(TorsaBexWizardActivity torsaBexWizardActivity);

    void injectWebviewActivity(WebviewActivity webviewActivity);

    /**
     * Last entry: a new injectable screen needs both a method here and its body in
     * ActivityComponentImpl, since the implementation must provide every method this interface
     * declares.
     */
    void injectCircleFeedActivity(CircleFeedActivity circleFeedActivity);

}
