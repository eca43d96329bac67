package app.injection;

import android.content.Context;

import app.android.AlarmRescheduler;

import dalritor.BaseDalriTorPresenter;

import app.ui.listeners.ChallengeRepository;

import app.challenge2.ChallengeEnabledProvider;

import app.circles.create.BaseCirclePresenter;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.ui.screen.BaseActivityMembersInjector;
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity;
import co.sylavik.app.ui.screen.circles.create.TorsaBexWizardActivity;
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity;
import co.sylavik.app.ui.screen.circles.invite.CircleInviteActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity;
import co.sylavik.app.ui.screen.journaleditor.JournalEditorActivity;
import co.sylavik.app.ui.screen.language.LanguageChangeActivity;
import co.sylavik.app.ui.screen.noteList.NoteListActivity;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.ritualcalendar.RitualCalendarActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.app.ui.screen.galnolia.GalnoLiaActivity;
import co.sylavik.app.ui.screen.ritualtimeline.RitualTimelineActivity;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity;
import co.sylavik.app.ui.screen.survey.SurveyActivity;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import co.sylavik.app.ui.tutorialstep.home.TutorialTargetHomeController;
import co.sylavik.app.ui.tutorialstep.home.TutorialTargetViewProvider;
import co.sylavik.app.ui.tutorialstep.home.TutorialViewOpacityModifier;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.data.source.remote.RemoteComponentProvider;

import com.squareup.picasso.Picasso;

import completion.HabitCompletionChecker;
import completion.HabitCompletionNotifier;

import config.AppInfo;

import app.home.CongratPresenter;

import app.download.DownloadPresenter;

import feed.FeedRepository;

import hub.HubPresenter;

import journaldata.CompressJournalImageUseCase;
import journaldata.DeleteJournalImageUseCase;
import journaldata.GetJournalPromptsUseCase;
import journaldata.JournalImageRepository;
import journaldata.JournalTextFormatter;
import journaldata.SaveJournalEntryUseCase;
import journaldata.UploadJournalImageUseCase;

import journalentry.JournalDateHelper;
import app.journal2.JournalEditorPresenter;

import journallist.JournalPromptPresenter;

import journalshare.JournalShareHelper;

import keyboard.KeyboardHelper;

import language.LanguageChangePresenter;

import app.challenge3.ChallengeBasePresenter;
import app.challenge3.ChallengeLivePresenterBase;

import app.note.presenter.AbstractNotePresenter;

import app.notifications2.NotificationCallback;

import app.factories.DataProviderFactory;
import onboarding.OnboardingFragmentListener;

import panel.PanelPresenter;

import app.callbacks4.LorviTroPresenter;

import popup.PopupAlarmController;
import popup.PopupAlarmInteractor;

import app.profile.ProfilePictureStore;

import app.ritual3.AbstractRitualPresenter;
import ritual.RitualCompletionInteractor;

import rx.RxSchedulers;

import app.congrat.scenes.ScenePresenter;

import app.skill3.SkillListPresenter;

import dravovio.DravoVioPresenter;

import state.AppState;

import survey.BaseSurveyPresenter;

import tabs.TabsPresenter;

import usecase.BackupRestoreUseCase;
import usecase.ReminderUseCase;

/**
 * Injects activities: every method first fills the members shared through
 * BaseActivityMembersInjector, then the fields of one activity type. App-wide bindings come from
 * appComponent, while the activity context and the presenters held in this class's fields come
 * from this component. Bindings are fetched with get() on each call, so each injection reads them
 * afresh.
 */
public final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Holds the app-wide bindings. Every inject method reads the shared base-class members from
     * here.
     */
    public final AppComponentImpl appComponent;

    /**
     * Supplies the activity context. Each inject method passes it to the base class, and the
     * play-ritual screen passes it to ReminderUseCase.
     */
    public je0.a_2<Context> contextProvider;
    public je0.a_2<PendingDeepLinkProvider> pendingDeepLinkProviderProvider;
    public je0.a_2<AbstractRitualPresenter> ritualPresenterProvider;
    public je0.a_2<SkillListPresenter> skillListPresenterProvider;
    public FeedRepository feedRepository;
    public OnboardingFragmentListener onboardingFragmentListener;
    public RemoteComponentProvider remoteComponentProvider;
    public AppInfo appInfo;
    public je0.a_2<CongratPresenter> congratPresenterProvider;
    public je0.a_2<BackupRestoreUseCase> backupRestoreUseCaseProvider;
    public je0.a_2<ChallengeRepository> challengeRepositoryProvider;
    public je0.a_2<AbstractNotePresenter> notePresenterProvider;
    public je0.a_2<DownloadPresenter> downloadPresenterProvider;
    public je0.a_2<DravoVioPresenter> dravoVioPresenterProvider;
    public je0.a_2<AndroidPurchaseManager> purchaseManagerProvider;
    public je0.a_2<LorviTroPresenter> lorviTroPresenterProvider;
    public je0.a_2<ChallengeBasePresenter> challengeBasePresenterProvider;
    public je0.a_2<ChallengeEnabledProvider> challengeEnabledProviderProvider;
    public je0.a_2<HubPresenter> hubPresenterProvider;
    public je0.a_2<BaseDalriTorPresenter> dalriTorPresenterProvider;
    public je0.a_2<TabsPresenter> tabsPresenterProvider;
    public je0.a_2<TutorialTargetViewProvider> tutorialTargetViewProviderProvider;
    public je0.a_2<TutorialViewOpacityModifier> tutorialViewOpacityModifierProvider;
    public je0.a_2<TutorialTargetHomeController> tutorialTargetHomeControllerProvider;
    public je0.a_2<ChallengeLivePresenterBase> challengeLivePresenterProvider;
    public je0.a_2<PanelPresenter> panelPresenterProvider;
    public DataProviderFactory dataProviderFactory;
    public je0.a_2<ScenePresenter> scenePresenterProvider;
    public je0.a_2<BaseSurveyPresenter> surveyPresenterProvider;
    public je0.a_2<BaseCirclePresenter> circlePresenterProvider;

    /**
     * The shared base members are set first and the screen fields last. The presenter comes from
     * appComponent, while the challenge repository comes from this component.
     */
    @Override // app.injection.ActivityComponent
    public final void injectRitualDetailActivity(RitualDetailActivity ritualDetailActivity) {
        // These six base-class injections open every inject method in this class. A new activity
        // method needs the same six lines, or the members inherited from the base activity stay
        // unset.
        BaseActivityMembersInjector.injectQaManager(ritualDetailActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(ritualDetailActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(ritualDetailActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(ritualDetailActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(ritualDetailActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(ritualDetailActivity, this.contextProvider.get());
        ritualDetailActivity.presenter = this.appComponent.ritualDetailPresenterProvider.get();
        ritualDetailActivity.challengeRepository = this.challengeRepositoryProvider.get();
    }

    /**
     * Only the shared base-class members are assigned to the activity.
     */
    @Override // app.injection.ActivityComponent
    public final void injectCreatePostActivity(CreatePostActivity createPostActivity) {
        BaseActivityMembersInjector.injectQaManager(createPostActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(createPostActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(createPostActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(createPostActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(createPostActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(createPostActivity, this.contextProvider.get());
        ProfilePictureStore profilePictureStore = this.appComponent.profilePictureStoreProvider.get();
    }

    /**
     * The note presenter comes from this component; the user profile and date provider come from
     * appComponent.
     */
    @Override // app.injection.ActivityComponent
    public final void injectNoteManagingActivity(NoteManagingActivity noteManagingActivity) {
        BaseActivityMembersInjector.injectQaManager(noteManagingActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(noteManagingActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(noteManagingActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(noteManagingActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(noteManagingActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(noteManagingActivity, this.contextProvider.get());
        noteManagingActivity.notePresenter = this.notePresenterProvider.get();
        noteManagingActivity.userProfile = this.appComponent.userProfileProvider.get();
        noteManagingActivity.dateProvider = this.appComponent.dateProviderProvider.get();
    }

    /**
     * The ritual presenter comes from this component; the alarm sound, vibration, image loading
     * and locale come from appComponent.
     */
    @Override // app.injection.ActivityComponent
    public final void injectPopupAlarmActivity(PopupAlarmActivity popupAlarmActivity) {
        BaseActivityMembersInjector.injectQaManager(popupAlarmActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(popupAlarmActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(popupAlarmActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(popupAlarmActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(popupAlarmActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(popupAlarmActivity, this.contextProvider.get());
        // The app-state binding is cast to AppState. The cast throws ClassCastException at
        // injection time if that binding ever supplies an object of another type.
        popupAlarmActivity.appState = (AppState) this.appComponent.appStateProvider.get();
        popupAlarmActivity.ritualPresenter = this.ritualPresenterProvider.get();
        // The alarm controller and its interactor are created per injection and are not shared
        // between popup activities. Only the alarm repository comes from the app component.
        popupAlarmActivity.popupAlarmController = new PopupAlarmController(new PopupAlarmInteractor(this.appComponent.alarmRepositoryProvider.get()));
        // The picasso binding is cast to Picasso in the same way. A binding of another type fails
        // here, before the activity uses it.
        popupAlarmActivity.picasso = (Picasso) this.appComponent.picassoProvider.get();
        popupAlarmActivity.alarmSoundPlayer = this.appComponent.alarmSoundPlayerProvider.get();
        popupAlarmActivity.alarmVibrator = this.appComponent.alarmVibratorProvider.get();
        popupAlarmActivity.localeManager = this.appComponent.localeManager();
        popupAlarmActivity.backgroundLoader = this.appComponent.backgroundLoaderProvider.get();
        popupAlarmActivity.featureFlags = this.appComponent.featureFlags();
    }

    /**
     * The presenter is built here rather than fetched from a binding.
     */
    @Override // app.injection.ActivityComponent
    public final void injectLanguageChangeActivity(LanguageChangeActivity languageChangeActivity) {
        BaseActivityMembersInjector.injectQaManager(languageChangeActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(languageChangeActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(languageChangeActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(languageChangeActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(languageChangeActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(languageChangeActivity, this.contextProvider.get());
        // A new LanguageChangePresenter is built on every injection, so its state does not outlive
        // the activity. The eight arguments are positional and must stay in the constructor's
        // order.
        languageChangeActivity.presenter = new LanguageChangePresenter(this.appComponent.languageRepositoryProvider.get(), this.appComponent.userProfileProvider.get(), this.appComponent.localeManager(), this.appComponent.habitRepositoryProvider.get(), this.appComponent.contentUpdaterProvider.get(), this.appComponent.fileStorageProvider.get(), this.appComponent.backgroundExecutorProvider.get(), this.appComponent.appRestarterProvider.get());
    }

    /**
     * Most collaborators of this screen are created inline, so the journal classes get new
     * instances on each injection.
     */
    @Override // app.injection.ActivityComponent
    public final void injectJournalEditorActivity(JournalEditorActivity journalEditorActivity) {
        BaseActivityMembersInjector.injectQaManager(journalEditorActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(journalEditorActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(journalEditorActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(journalEditorActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(journalEditorActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(journalEditorActivity, this.contextProvider.get());
        journalEditorActivity.journalShareHelper = new JournalShareHelper(this.appComponent.shareImageGeneratorProvider.get(), this.appComponent.userManager(), this.appComponent.shareIntentFactoryProvider.get());
        // This prompt presenter has its own prompt use case and a new RxSchedulers instance on
        // each injection.
        journalEditorActivity.journalPromptPresenter = new JournalPromptPresenter(new GetJournalPromptsUseCase(this.appComponent.journalRepositoryProvider.get()), new RxSchedulers());
        // A new presenter graph is built on every injection, so each JournalEditorActivity gets
        // its own presenter and use cases. The presenter also gets its own
        // GetJournalPromptsUseCase, separate from the one given to journalPromptPresenter just
        // above. The journal repository, image storage and feature flags are fetched once per
        // argument. Arguments are positional, so their order must match the JournalEditorPresenter
        // constructor.
        journalEditorActivity.presenter = new JournalEditorPresenter(new GetJournalPromptsUseCase(this.appComponent.journalRepositoryProvider.get()), new SaveJournalEntryUseCase(this.appComponent.journalRepositoryProvider.get()), new UploadJournalImageUseCase(new JournalImageRepository(this.appComponent.journalImageStorageProvider.get()), this.appComponent.backgroundExecutorProvider.get()), new DeleteJournalImageUseCase(this.appComponent.journalImageStorageProvider.get()), this.appComponent.analyticsProvider.get(), new JournalDateHelper(this.appComponent.dateProviderProvider.get(), journalSettings()), this.appComponent.permissionManagerProvider.get(), new CompressJournalImageUseCase(this.appComponent.journalImageStorageProvider.get(), this.appComponent.featureFlags()), new JournalTextFormatter(), this.appComponent.featureFlags());
        // This sets the activity's own supportNavigator field, in addition to the base-class
        // injection above. supportNavigator() is called once for each.
        journalEditorActivity.supportNavigator = this.appComponent.supportNavigator();
        journalEditorActivity.dateProvider = this.appComponent.dateProviderProvider.get();
        // KeyboardHelper gets the application rather than the activity context, so it holds no
        // reference to this activity.
        journalEditorActivity.keyboardHelper = new KeyboardHelper(this.appComponent.application);
    }

    /**
     * Only the skill track presenter is set beyond the shared base members.
     */
    @Override // app.injection.ActivityComponent
    public final void injectDravoVioActivity(DravoVioActivity dravoVioActivity) {
        BaseActivityMembersInjector.injectQaManager(dravoVioActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(dravoVioActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(dravoVioActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(dravoVioActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(dravoVioActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(dravoVioActivity, this.contextProvider.get());
        dravoVioActivity.dravoVioPresenter = this.dravoVioPresenterProvider.get();
    }

    /**
     * The survey presenter comes from this component; the user action manager and user manager
     * come from appComponent.
     */
    @Override // app.injection.ActivityComponent
    public final void injectSurveyActivity(SurveyActivity surveyActivity) {
        BaseActivityMembersInjector.injectQaManager(surveyActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(surveyActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(surveyActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(surveyActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(surveyActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(surveyActivity, this.contextProvider.get());
        surveyActivity.surveyPresenter = this.surveyPresenterProvider.get();
        surveyActivity.userActionManager = this.appComponent.userActionManagerProvider.get();
        surveyActivity.userManager = this.appComponent.userManager();
    }

    /**
     * Only the shared base-class members are set; this activity gets no fields of its own from
     * here.
     */
    @Override // app.injection.ActivityComponent
    public final void injectRitualCalendarActivity(RitualCalendarActivity ritualCalendarActivity) {
        BaseActivityMembersInjector.injectQaManager(ritualCalendarActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(ritualCalendarActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(ritualCalendarActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(ritualCalendarActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(ritualCalendarActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(ritualCalendarActivity, this.contextProvider.get());
    }

    /**
     * Only the shared base-class members are set; this activity gets no fields of its own from
     * here.
     */
    @Override // app.injection.ActivityComponent
    public final void injectGalnoLiaActivity(GalnoLiaActivity galnoLiaActivity) {
        BaseActivityMembersInjector.injectQaManager(galnoLiaActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(galnoLiaActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(galnoLiaActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(galnoLiaActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(galnoLiaActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(galnoLiaActivity, this.contextProvider.get());
    }

    /**
     * This screen has the most fields. Its presenter and purchase manager come from this
     * component, and the rest come from appComponent or are built inline.
     */
    @Override // app.injection.ActivityComponent
    public final void injectLorviTroActivity(LorviTroActivity lorviTroActivity) {
        BaseActivityMembersInjector.injectQaManager(lorviTroActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(lorviTroActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(lorviTroActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(lorviTroActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(lorviTroActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(lorviTroActivity, this.contextProvider.get());
        lorviTroActivity.presenter = this.lorviTroPresenterProvider.get();
        lorviTroActivity.purchaseManager = this.purchaseManagerProvider.get();
        // This is the same AppState cast as in the popup alarm activity, so both activities depend
        // on that binding's runtime type.
        lorviTroActivity.appState = (AppState) this.appComponent.appStateProvider.get();
        lorviTroActivity.ritualPlayer = this.appComponent.ritualPlayerProvider.get();
        lorviTroActivity.ritualPlaybackUseCase = ritualPlaybackUseCase();
        lorviTroActivity.userActionManager = this.appComponent.userActionManagerProvider.get();
        lorviTroActivity.dateProvider = this.appComponent.dateProviderProvider.get();
        // ReminderUseCase is given the activity context from this component's contextProvider, not
        // the application. It is rebuilt on every injection, so it lasts no longer than the
        // activity.
        lorviTroActivity.reminderUseCase = new ReminderUseCase(this.contextProvider.get(), this.appComponent.reminderRepositoryProvider.get(), this.appComponent.alarmStoreProvider.get());
        lorviTroActivity.userProfile = this.appComponent.userProfileProvider.get();
        lorviTroActivity.soundManager = this.appComponent.soundManagerProvider.get();
        // The "floating_notification" preference is read once, while the activity is being
        // injected, and is true when the key is absent. A change to the preference after injection
        // is not seen by this activity instance; it is read again only when the activity is
        // injected again.
        lorviTroActivity.floatingNotificationEnabled = this.appComponent.preferencesProvider.get().getBoolean("floating_notification", true);
        lorviTroActivity.ritualAudioPlayer = this.appComponent.ritualAudioPlayerProvider.get();
        lorviTroActivity.voiceCoach = this.appComponent.voiceCoachProvider.get();
        lorviTroActivity.vibrationManager = this.appComponent.vibrationManagerProvider.get();
        // A new RitualCompletionInteractor is built on every injection. AlarmRescheduler is given
        // the application rather than the activity context, so it does not hold on to this
        // activity. The date provider is fetched separately for the checker and for the notifier.
        // The arguments are positional and must keep the constructor's order.
        lorviTroActivity.ritualCompletionInteractor = new RitualCompletionInteractor(this.appComponent.ritualRepositoryProvider.get(), this.appComponent.userHabitRepositoryProvider.get(), this.appComponent.habitRepositoryProvider.get(), this.appComponent.skillGoalHabitStatRepositoryProvider.get(), this.appComponent.syncManagerProvider.get(), this.appComponent.syncSchedulerProvider.get(), this.appComponent.ritualStatsRecorderProvider.get(), (NotificationCallback) this.appComponent.notificationCallbackProvider.get(), new AlarmRescheduler(this.appComponent.application), this.appComponent.reminderScheduler(), new HabitCompletionNotifier(new HabitCompletionChecker(this.appComponent.habitCompletionRepositoryProvider.get(), this.appComponent.dateProviderProvider.get()), this.appComponent.dateProviderProvider.get()));
    }

    /**
     * Only the shared base-class members are set; this activity gets no fields of its own from
     * here.
     */
    @Override // app.injection.ActivityComponent
    public final void injectCircleInviteActivity(CircleInviteActivity circleInviteActivity) {
        BaseActivityMembersInjector.injectQaManager(circleInviteActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(circleInviteActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(circleInviteActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(circleInviteActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(circleInviteActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(circleInviteActivity, this.contextProvider.get());
    }

    /**
     * Only the shared base-class members are set; this activity gets no fields of its own from
     * here.
     */
    @Override // app.injection.ActivityComponent
    public final void injectRitualTimelineActivity(RitualTimelineActivity ritualTimelineActivity) {
        BaseActivityMembersInjector.injectQaManager(ritualTimelineActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(ritualTimelineActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(ritualTimelineActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(ritualTimelineActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(ritualTimelineActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(ritualTimelineActivity, this.contextProvider.get());
    }

    /**
     * Only the shared base-class members are set; this activity gets no fields of its own from
     * here.
     */
    @Override // app.injection.ActivityComponent
    public final void injectDravoVioListActivity(DravoVioListActivity dravoVioListActivity) {
        BaseActivityMembersInjector.injectQaManager(dravoVioListActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(dravoVioListActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(dravoVioListActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(dravoVioListActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(dravoVioListActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(dravoVioListActivity, this.contextProvider.get());
    }

    /**
     * Only the download presenter is set beyond the shared base members.
     */
    @Override // app.injection.ActivityComponent
    public final void injectNoteListActivity(NoteListActivity noteListActivity) {
        BaseActivityMembersInjector.injectQaManager(noteListActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(noteListActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(noteListActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(noteListActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(noteListActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(noteListActivity, this.contextProvider.get());
        noteListActivity.downloadPresenter = this.downloadPresenterProvider.get();
    }

    /**
     * The circle presenter comes from this component.
     */
    @Override // app.injection.ActivityComponent
    public final void injectTorsaBexWizardActivity(TorsaBexWizardActivity torsaBexWizardActivity) {
        BaseActivityMembersInjector.injectQaManager(torsaBexWizardActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(torsaBexWizardActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(torsaBexWizardActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(torsaBexWizardActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(torsaBexWizardActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(torsaBexWizardActivity, this.contextProvider.get());
        torsaBexWizardActivity.circlePresenter = this.circlePresenterProvider.get();
        // This sets the wizard's own supportNavigator field, in addition to the base-class
        // injection above. supportNavigator() is called once for each.
        torsaBexWizardActivity.supportNavigator = this.appComponent.supportNavigator();
    }

    /**
     * Apart from the base members, this activity's fields are filled from appComponent and from
     * webviewBridge().
     */
    @Override // app.injection.ActivityComponent
    public final void injectWebviewActivity(WebviewActivity webviewActivity) {
        BaseActivityMembersInjector.injectQaManager(webviewActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(webviewActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(webviewActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(webviewActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(webviewActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(webviewActivity, this.contextProvider.get());
        // This is the same AppState cast as in the other activities that read app state.
        webviewActivity.appState = (AppState) this.appComponent.appStateProvider.get();
        FeedbackOperations feedbackOperations = this.appComponent.feedbackOperationsProvider.get();
        webviewActivity.syncManager = this.appComponent.syncManagerProvider.get();
        webviewActivity.webviewBridge = webviewBridge();
        this.appComponent.sessionTracker();
        // This sets the activity's own analytics field, separate from the one given to the base
        // class above. The analytics binding is fetched once for each.
        webviewActivity.analytics = this.appComponent.analyticsProvider.get();
        webviewActivity.featureFlags = this.appComponent.featureFlags();
        webviewActivity.urlLauncher = this.appComponent.urlLauncherProvider.get();
        // This sets the activity's own supportNavigator field, separate from the base-class one
        // injected above.
        webviewActivity.supportNavigator = this.appComponent.supportNavigator();
        webviewActivity.userManager = this.appComponent.userManager();
    }

    /**
     * Only the shared base-class members are set; this activity gets no fields of its own from
     * here.
     */
    @Override // app.injection.ActivityComponent
    public final void injectCircleFeedActivity(CircleFeedActivity circleFeedActivity) {
        BaseActivityMembersInjector.injectQaManager(circleFeedActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(circleFeedActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(circleFeedActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(circleFeedActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(circleFeedActivity, this.appComponent.supportNavigator());
        BaseActivityMembersInjector.injectActivityContext(circleFeedActivity, this.contextProvider.get());
    }
}
