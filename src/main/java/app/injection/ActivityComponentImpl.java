package app.injection;

import app.task.ContinuationRunnable;
import android.content.Context;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.deeplink.handler.CongratReinforceDeeplinkHandler;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import app.coaching.presenter.CoachingPresenter;
import widgets.WidgetUpdater;
import app.sections.model.DeepLinkConfig;
import app.factories.ManagerFactory;
import factories.ControllerFactory;
import factories.PresenterFactory;
import sync.SyncFactory;
import app.community.CommunityPresenter;
import experiments.ExperimentFactory;
import purchases.PurchaseVerifier;
import navigation.NavigationFactory;
import navigation.ScreenNavigator;
import dravovio.SkillLevelRepository;
import app.util.AppFileReader;
import subscriptions.SubscriptionManager;
import subscription.SubscriptionState;
import today.TodayPresenter;
import app.today.sections.TodayItemsUseCase;
import modules.FeatureModule;
import modules.ScreenModule;
import circlecomments.CircleCommentsPresenter;
import app.circles.create.BaseCreateCirclePresenter;
import circlecreation.CircleDescriptionFactory;
import circlecreation.CircleImageFactory;
import circlecreation.CircleNameValidatorFactory;
import circlecreation.CirclePrivacyFactory;
import circlefactories.CircleCommentsFactory;
import circlefactories.CircleFeedFactory;
import circlefactories.CircleProfileFactory;
import circlefactories.GoalProgressFactory;
import actions.AggregatedFeedBasePresenter;
import actions.CircleFeedPresenter;
import circlefeed.CirclePostPresenter;
import circlefeed.CirclePostPresenterFactory;
import circlehome.CircleHomePresenter;
import circleinvites.CircleInvitePresenter;
import circlelinks.CircleLinkFactory;
import actions.CircleListPresenter;
import circlemembers.CircleMembersPresenter;
import circleprofile.CircleProfilePresenter;
import challenge.presenter.ChallengePresenterBase;
import coachingfactories.CoachingFactory;
import coachingfactories.HabitStatsFactory;
import coachingfactories.SchedulerFactory;
import coachingfactories.SettingsFactory;
import coachingplayer.CoachingPlayerPresenter;
import community.CommunityFactory;
import congrats.CongratTimingFactory;
import dailycheck.DailyCheckPresenter;
import app.deeplink.DatabaseHelperFactory;
import deeplinkrouting.DeeplinkRouter;
import factories.ActivityFactory;
import factories.CircleFactory;
import factories.CircleHomeFactory;
import factories.CircleInviteFactory;
import factories.CircleListFactory;
import factories.CircleMemberFactory;
import factories.ConfigFactory;
import factories.CongratFactory;
import factories.JourneyFactory;
import factories.JourneyStepFactory;
import factories.RitualListFactory;
import factories.ScheduleFactory;
import factories.UseCaseFactory;
import factories.UtilityFactory;
import goaldetail.GoalDetailPresenter;
import goalfactories.GoalFactory;
import habitedit.HabitEditPresenter;
import habitfactories.HabitFactory;
import habitfactories.HabitFeedFactory;
import habitheadlines.HabitHeadlinePresenter;
import habitrepetition.HabitRepetitionPresenter;
import habitstats.HabitStatsPresenter;
import habitstreaks.HabitStreakPresenter;
import habitsuggestions.HabitSuggestionPresenter;
import headlines.HeadlinePresenter;
import interactionfactories.InteractionFactory;
import journey.JourneyPresenter;
import onboarding.OnboardingFlowPresenter;
import onboardingsteps.OnboardingStepPresenter;
import planfactories.PlanFactory;
import app.ritual.progress.ProgressPresenter;
import purchasefactories.PurchaseFactory;
import app.dailycheck2.ReminderListener;
import app.schedule.ReminderScheduler;
import app.schedule.SchedulerProvider;
import remindersetup.ReminderListenerFactory;
import reports.ReportPresenter;
import repositories.StorageFactory;
import ritualedit.RitualEditPresenter;
import ritualfactories.RitualFactory;
import ritualhistory.RitualHistoryPresenter;
import rituallist.RitualListPresenter;
import rituals.RitualEditorPresenter;
import app.ritual.RitualPresenter;
import ritualsounds.RitualSoundPresenter;
import ritualsummary.RitualSummaryPresenter;
import settings.AccountSettingsPresenter;
import settings.SettingsRouter;
import skillfactories.SkillProgressFactory;
import app.skill3.SkillLevelPresenter;
import skilllevel.SkillLevelPresenterFactory;
import app.skill3.BaseSkillPresenter;
import skills.SkillGoalPresenter;
import app.skill3.SkillLevelStoreBase;
import skills.SkillTrackPresenter;
import skills.SkillTrackPresenterFactory;
import dravovio.DravoVioListPresenter;
import dravovio.DravoVioListPresenterFactory;
import skilltrackfactories.DravoVioFactory;
import streaks.StreakPresenter;
import superpower.SuperPowerListPresenter;
import timelinefactories.TimelineFactory;
import timing.DateProviderFactory;
import timing.TimeZoneProviderFactory;
import trainingfactories.TrainingPresenterFactory;
import tutorial.TutorialManager;
import co.sylavik.app.ui.tutorialstep.home.HomeTutorialStepPresenter;
import co.sylavik.shared.data.source.remote.RemoteDataFactory;
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;
import app.presenter.DefaultScreenPresenter;
import co.sylavik.app.ui.screen.circles.welcome.pick.PickInitialCirclesActivity;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity;
import co.sylavik.app.ui.screen.createhabit.CreateMedActivity;
import co.sylavik.app.ui.screen.fasttraining.FastTrainingActivity;
import co.sylavik.app.ui.screen.feedback.FreshBotActivity;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.profile.andsettings.ProfileAndSettingsActivity;
import co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity;
import co.sylavik.app.ui.screen.setting.RitualAlarmsActivity;
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity;
import co.sylavik.app.ui.screen.garvolix.GarvoLixActivity;
import co.sylavik.app.ui.screen.training.TrainingActivity;
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.util.OptionalValue;
import com.squareup.picasso.Picasso;
import account.AccountInfo;
import audience.AudienceTracker;
import app.challenge2.ChallengeBasePresenter;
import challengerelay.ChallengeRelayModule;
import challenges.ChallengeModule;
import circles.PickCirclesPresenter;
import app.coaching.DailyCoachingItemFactory;
import congrat.CongratReinforcePresenter;
import app.congrat.scenes.ScreenResolver;
import content.ContentRepository;
import contentcomponent.ContentComponent;
import contentsource.ContentSource;
import app.velvelio.ServiceHolder;
import deeplinks.DeeplinkOpener;
import app.download.DownloadPresenter;
import ui.mainscreen.MainFabController;
import factories.ContentFactory;
import factories.LocaleModuleFactory;
import app.dailycheck.ModuleFactory;
import factories.SetupFactory;
import feed2.ItemFactory;
import app.habit3.BaseHabitRepositoryPresenter;
import app.ui.tabs.MainTabsPresenter;
import mainflow.MainDialogsController;
import app.challenge.MainPresenterBase;
import media.MediaModule;
import modules.AnalyticsHolderModule;
import modules.ChallengeListModule;
import navigation.NavigationHelper;
import notificationpermission.NotificationPermissionHelper;
import app.onboarding2.OnboardingPresenter;
import onboardingtracking.OnboardingTracker;
import pagedanalytics.ZenteTorAnalytics;
import zentetor.ZenteTorMviHostProvider;
import premium.PremiumManager;
import app.async.PurchaseFlow;
import ritual.RitualModule;
import app.rituals.RitualBasePresenter;
import app.today.sections.RitualsStateObserver;
import dagger.internal.DoubleCheck;
import app.congrat.DeepLinkScriptContentManager;
import app.training.TrainingListPresenter;
import sensors.SensorModule;
import skillsource.SkillSourceModule;
import dravovio.DravoVioPresenter;
import sound.SoundManager;
import storage.AssetStore;
import app.repository.GoalRepository;
import storage.PreferenceStore;
import storage.SettingsStore;
import app.storage.UserStorage;
import tabs.TabsPresenter;
import app.datelabels.DateTimeLabelFormatter;
import tooltips.TooltipHelper;
import app.training.usecase.FeatureTrainingContentRefs;
import app.training.usecase.TrainingContentRefs;
import alarm.HabitEventScheduler;
import androidx.compose.ui.platform.q3_2;
import app.auth.UserAuthManager;
import app.calendar.CalendarSources;
import app.calendar.MonthBuilder;
import app.calendar.MonthDataSource;
import app.calendar.UserSessionCache;
import app.calendar.UserSessionSource;
import app.calendar.UserSessionWatcher;
import app.calendar.WeekdayNamesProvider;
import onboarding4.ChallengeTimer;
import app.time.Clock;
import co.sylavik.app.ui.screen.BaseActivityMembersInjector;
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.screen.bug.SendFeedbackActivity;
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.circles.create.CircleCoverPickerActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity;
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.app.ui.screen.circles.discover.CirclesDiscoverActivity;
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity;
import co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.onboarding.OnboardingStandaloneNewDravoVioActivity;
import co.sylavik.app.ui.screen.reorderhabit.ReorderHabitActivity;
import co.sylavik.app.ui.screen.setting.SettingsActivity;
import co.sylavik.app.ui.screen.skill.SkillActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.screen.streak.StreakOverviewActivity;
import co.sylavik.app.ui.screen.webview.PayWebActivity;
import coaching.CoachingDrawer;
import app.repository.ComponentFactory;
import coverpicker.ImagePresenter;
import app.datelabels.WeekdayInitialsProvider;
import app.factories2.DependencyFactory;
import events.EventDispatcher;
import app.prefetch2.EventStore;
import app.tracking.EventTracker;
import feature.FeatureGate;
import app.feature.FeatureGateFactory;
import images.StreakConfigProvider;
import locale.UserLocaleResolver;
import mapping.PledgeMapper;
import app.members.MemberListPresenter;
import models.CoverPickerModel;
import app.dailycheck.MultiServiceFactory;
import newskilltrack.NewDravoVioPresenter;
import app.onboarding2.OnboardingDependencyFactory;
import onboarding.OnboardingFlow;
import pledge.DailyPledgePresenter;
import app.congrat.screen.CongratsScreenPresenter;
import app.feed4.FeedDependencies;
import pledgestore.PledgeRepository;
import pledgetime.PledgeClock;
import app.settings.Preferences;
import providers.ProviderFactory;
import repository.SessionRepository;
import repository.TodayItemsFactory;
import app.work.scheduling.WorkSchedulerHolder;
import app.services.factory.ServiceFactory;
import app.skill.SkillUnlockLimiter;
import streak.StreakViewModel;
import app.streak.StreakOverviewViewModel;
import app.time.AppDateTime;
import alarms.AlarmTimeCalculator;
import audio.CoachingAudioPresenter;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity_MembersInjector;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.app.ui.screen.coaching.video.CoachingVideoActivity;
import co.sylavik.app.ui.screen.garvidex.GarviDexActivity;
import co.sylavik.app.ui.screen.createhabit.CreateHabitActivity;
import co.sylavik.app.ui.screen.createritual.CreateRitualActivity;
import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.app.ui.screen.feedback.FreshChatStartingActivity;
import co.sylavik.app.ui.screen.sydetor.SydeTorActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialScreenActivity;
import co.sylavik.app.ui.screen.main.stat.StatActivity;
import co.sylavik.app.ui.screen.notification.feed.CyvoNiaActivity;
import co.sylavik.app.ui.screen.profile.edit.EditProfileActivity;
import co.sylavik.app.ui.screen.setting.AdvancedSettingsActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;
import coaching2.GarviDexPresenter;
import coaching.CoachingVideoPresenter;
import common.SimpleScreenActivity;
import config.AppConfig;
import app.repository.RitualRepository;
import deeplink.DeepLinkPresenterBase;
import app.ui.dispatch.ContinuationAdapter;
import feed.FeedPostService;
import feed.FeedPostUploader;
import gating.PremiumGate;
import app.ritual2.AddHabitsPresenter;
import helper.ActivityHelper;
import hosting.HostingEligibilityChecker;
import welvodex.SydeTorPresenter;
import ids.IdGenerator;
import interstitial.InterstitialPresenter;
import layout.ViewModule;
import solnezo.EndSolneZoUseCase;
import solnezo.JoinSolneZoUseCase;
import solnezo.LeaveSolneZoUseCase;
import solnezo.SolneZoRepository;
import solnezo.SolneZoStateResolver;
import solnezo.StartSolneZoUseCase;
import media.MediaSessionHelper;
import modules.ActivityModule;
import modules.NavigationModule;
import modules.PresenterModule;
import notifications2.CyvoNiaPresenter;
import player.VideoPlayerFactory;
import presenter.PremiumStatusPresenter;
import rating.RatingPresenter;
import app.reminder.ReminderPresenter;
import ritual.RitualEditor;
import ritual.RitualLoader;
import ritualhabits.UserHabitLoader;
import ritualsync.ChallengeRitualCreator;
import ritualsync.RitualAlarmBuilder;
import ritualsync.RitualDateResolver;
import ritualsync.RitualHabitsBuilder;
import ritualsync.RitualOrderResolver;
import ritualsync.RitualScheduleUpdater;
import rules.RuleEvaluator;
import habits.HabitSorter;
import scheduling.StartTimeCalculator;
import share.ui.GenericSharePresenter;
import social.SocialShareController;
import social.SocialShareTracker;
import tips.TipsPresenter;
import tracking.ScreenLogger;
import co.sylavik.app.ui.screen.ScreenTracker;
import user.UserSession;
import video.CoachingVideoLoader;
import view.PremiumStatusView;
import app.android.AlarmRescheduler;
import dalritor.BaseDalriTorPresenter;
import app.repository.ChallengeRepository;
import app.challenge2.ChallengeEnabledProvider;
import app.circles.create.BaseCirclePresenter;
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
import completion.HabitCompletionChecker;
import completion.HabitCompletionNotifier;
import config.AppInfo;
import app.home.CongratPresenter;
import app.feed4.FeedRepository;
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
import state.AppState;
import survey.BaseSurveyPresenter;
import usecase.ReminderUseCase;
import factories.RepositoryFactory;
import javax.inject.Provider;

/**
 * Apart from self and AppComponentImpl, every field is public and non-final, so any code holding
 * this instance can read or replace it. Reference fields start as null until something assigns
 * them, and this class does not check for that.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    public Provider<mood.MoodTracker> moodTrackerProvider;
    public Provider<TodayPresenter> todayPresenterProvider;
    public Provider<TodayItemsUseCase> todayItemsUseCaseProvider;
    public Provider<today.TodayCardFactory> todayCardFactoryProvider;
    public Provider<streaks.StreakCalculator> streakCalculatorProvider;
    public Provider<badges.BadgeManager> badgeManagerProvider;
    public Provider<insights.InsightsProvider> insightsProviderProvider;
    public Provider<letters.LetterRepository> letterRepositoryProvider;
    /**
     * This and the other module and factory fields hold their types directly, while most fields
     * are wrapped in Provider. Reading one of the wrapped fields therefore does not give the
     * wrapped type without a further call on the wrapper.
     */
    public ActivityModule activityModule;
    public Provider<app.skill3.SkillLevelPresenter> skillLevelPresenterProvider;
    public Provider<SkillLevelRepository> skillLevelRepositoryProvider;
    /** The settings screen's presenter (SettingsFragment; the advanced screen's SettingsPresenter comes from the app component). */
    public Provider<app.settings2.BaseScreenPresenter> settingsPresenterProvider;
    /** The sphere settings screen's presenter (SettingsSphereFragment; unwired: no SettingsPresenter2 is built yet). */
    public Provider<app.settings2.SettingsPresenter2> presenterProvider;
    public Provider<pledges.PledgeManager> pledgeManagerProvider;
    public Provider<rewards.RewardManager> rewardManagerProvider;
    public Provider<goals.GoalProgressTracker> goalProgressTrackerProvider;
    public Provider<congrats.CongratScenePresenter> congratScenePresenterProvider;
    public Provider<reinforce.ReinforceScreenLauncher> reinforceScreenLauncherProvider;
    public Provider<celebration.CelebrationLauncher> celebrationLauncherProvider;
    public Provider<co.sylavik.app.ui.screen.ShareManager> shareManagerProvider;
    // The skill level content screen's presenters (ContentContractManager reads them).
    public Provider<app.skill3.SkillLevelPresenter> profileProvider;
    public Provider<app.datasync.DataChangeHandler> alarmProvider;
    // Presenters and helpers the Kotlin fragments read from their activity's component (typed by
    // their readers); unwired like the rest.
    public Provider<torteno.TorteNoBase> torteNoPresenterProvider;
    public Provider<app.android.RescheduleReminderCallbacks> rescheduleReminderCallbacksProvider;
    public Provider<app.ritual.detail.RitualDetailPresenter> ritualDetailPresenterProvider;
    public Provider<app.home.CongratPresenter> completeHabitPresenterProvider;
    public Provider<app.postdetails.PostDetailsPresenterBase> postDetailsPresenterProvider;
    public Provider<sendfeedback.FeedbackViewModel> sendFeedbackPresenterProvider;
    public Provider<createpost.BaseCreatePostPresenter> createPostPresenterProvider;
    // The aggregated circles feed's post presenter (AggregatedFeedFragment; its "my circles" presenter
    // is aggregatedFeedPresenterProvider; both bound in initializeSocialProviders and initializeActivityProviders)
    // and the discover circles screen's presenter.
    public Provider<actions.FeedPresenterBase> circlesFeedPresenterProvider;
    public Provider<app.circles.presenter.CirclesDiscoverPresenter> circlesDiscoverPresenterProvider;
    public Provider<app.datelabels.DateTimeLabelFormatter> journalDateFormatterProvider;
    public Provider<payweb.PayWebPresenterBase> payWebPresenterProvider;
    public Provider<webview.WebViewHelper> webViewHelperProvider;
    // The congrat layer scene's presenter (LayerSceneFragment reads it).
    public Provider<app.congrats2.CongratsPresenter> congratsPresenterProvider;
    public Provider<CongratReinforceDeeplinkHandler> congratReinforceDeeplinkHandlerProvider;
    public Provider<app.dailycheck.DeepLinkRouter> deepLinkRouterProvider;
    public Provider<sounds.SoundPlayer> soundPlayerProvider;
    public Provider<today.TodayHeaderController> todayHeaderControllerProvider;
    public Provider<coaching.CoachingRepository> coachingRepositoryProvider;
    public Provider<CoachingPresenter> coachingPresenterProvider;
    public Provider<coaching.CoachingItemFactory> coachingItemFactoryProvider;
    public Provider<audio.AudioPlayerController> audioPlayerControllerProvider;
    public Provider<training.TrainingManager> trainingManagerProvider;
    public Provider<ContinuationRunnable> continuationRunnableProvider;
    public Provider<history.HistoryRepository> historyRepositoryProvider;
    public NavigationFactory navigationFactory;
    public Provider<app.circles.create.BaseCirclePresenter> circlePresenterProvider;
    public Provider<feed3.FeedPresenter> feedPresenterProvider;
    public Provider<MemberListPresenter> memberListPresenterProvider;
    public Provider<app.profile2.BaseProfilePresenter> profilePresenterProvider;
    public Provider<OnboardingPresenter> onboardingPresenterProvider;
    public PresenterFactory presenterFactory;
    public Provider<journeys.JourneyPresenter> journeyPresenterProvider;
    public Provider<DeepLinkConfig> deepLinkConfigProvider;
    public Provider<app.challenge2.ChallengeListPresenter> challengeListPresenterProvider;
    public Provider<achievements.AchievementManager> achievementManagerProvider;
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    public Provider<subscriptions.SubscriptionRepository> subscriptionRepositoryProvider;
    public Provider<downloads.DownloadManager> downloadManagerProvider;
    public Provider<app.repository.RitualRepository> ritualRepositoryProvider;
    public Provider<RitualPresenter> ritualPresenterProvider;
    // Read by the screens' inject code (typed by their readers), unwired like those above.
    public Provider<app.program.ProgramPresenter> programPresenterProvider;
    public Provider<app.habit3.BaseCreateHabitPresenter> cardModule;
    public Provider<settings.sync.SettingsSyncPresenter> settingsSyncPresenterProvider;
    public Provider<presenter.BasePresenter<?>> fastTrainingPresenterProvider;
    public Provider<app.datasync.DataChangeHandler> dataChangeHandlerProvider;
    public Provider<app.tasks.TaskRequest> dravoVioEndPresenterProvider;
    public Provider<app.unlock.UnlockPresenter> unlockPresenterProvider;
    public Provider<facebook.FacebookCallbackManager> callbackManagerProvider;
    public Provider<app.sync4.RemoteActionPresenter> remoteActionPresenterProvider;
    public Provider<app.ui.listeners.CompleteHabitViewManager> completeHabitViewManagerProvider;
    // The skill level reminder and motivator pages' presenters (read through a fragment component's parent);
    // the reminder one was typed app.reminder.ReminderPresenter, which its only reader does not hold.
    public Provider<app.skill3.BaseSkillPresenter> reminderPresenterProvider;
    public Provider<app.skill3.SkillLevelStoreBase> motivatorPresenterProvider;
    /**
     * Assigned by its initializer as part of construction, before the rest of any constructor body
     * runs. It always refers to this same instance and cannot be reassigned.
     */
    public final ActivityComponentImpl self = this;
    /**
     * The field has the same name as its type, so inside this class a bare AppComponentImpl
     * followed by a dot resolves to this field rather than to the class. Static members of that
     * class then need the fully qualified name. Because the field is final with no initializer,
     * every constructor must assign it exactly once.
     */
    public final AppComponentImpl AppComponentImpl;
    /**
     * Unlike its neighbours, this field is typed pd0.e_2 rather than Provider<...>, so it cannot be
     * passed where a Provider is expected without conversion.
     */
    public pd0.e_2 instanceFactory;
    public Provider<Context> contextProvider;
    public Provider<users.UserManager> userManagerProvider;
    public Provider<permissions.PermissionChecker> permissionCheckerProvider;
    public Provider<permissions.PermissionRequester> permissionRequesterProvider;
    public Provider<permissions.PermissionDialogProvider> permissionDialogProviderProvider;
    public Provider<permissions.PermissionCallback> permissionCallbackProvider;
    public factories.ViewModelFactory viewModelFactory;
    public Provider<permissions.PermissionsHelper> permissionsHelperProvider;
    public Provider<ScreenNavigator> screenNavigatorProvider;
    public lifecycle.LifecycleObserverFactory lifecycleObserverFactory;
    public analytics.AnalyticsFactory analyticsFactory;
    public Provider<navigation.BackStackHandler> backStackHandlerProvider;
    /**
     * The type argument is androidx.appcompat.app.e_2, not Context. A value from this field is not
     * interchangeable with one from contextProvider, even if both are obtained from the same
     * screen.
     */
    public Provider<androidx.appcompat.app.e_2> getAppCompatActivityProvider;
    public Provider<purchases.PurchaseFlow> purchaseFlowProvider;
    public Provider<PendingDeepLinkProvider> pendingDeepLinkProvider;
    public Provider<live.SolneZoManager> solneZoManagerProvider;
    public Provider<today.TodayStateObserver> todayStateObserverProvider;
    public ExperimentFactory experimentFactory;
    /**
     * Several types appear under more than one field, such as PresenterFactory,
     * NotificationFactory, BaseModule, FeatureModule, ControllerFactory, ManagerFactory,
     * ExperimentFactory and LifecycleObserverFactory. Each field is a separate slot, so callers
     * must pick one by name, because a lookup by type alone cannot tell them apart.
     */
    public PresenterFactory presenterFactory2;
    public co.sylavik.shared.data.source.remote.RemoteComponentProvider remoteComponentProvider;
    public SyncFactory syncFactory;
    public Provider<habits.HabitRepository> habitRepositoryProvider;
    public Provider<AppFileReader> appFileReaderProvider;
    public Provider<feedback.FeedbackManager> feedbackManagerProvider;
    public factories.UseCaseFactory useCaseFactory;
    public Provider<popups.PopupManager> popupManagerProvider;
    public Provider<offers.OfferManager> offerManagerProvider;
    public Provider<skilltrackmvp.DravoVioPresenter> dravoVioPresenterProvider;
    public Provider<PurchaseVerifier> purchaseVerifierProvider;
    public Provider<AndroidPurchaseManager> androidPurchaseManagerProvider;
    /**
     * The wrapped type here is co.sylavik.shared.util.Lazy<SubscriptionState>, not
     * SubscriptionState itself. Getting a SubscriptionState from this field takes one step through
     * Provider and another through Lazy.
     */
    public Provider<co.sylavik.shared.util.Lazy<SubscriptionState>> subscriptionStateProvider;
    public factories.RepositoryFactory repositoryFactory;
    public media.MediaPlayerFactory mediaPlayerFactory;
    public ManagerFactory managerFactory;
    public ExperimentFactory experimentFactory2;
    public Provider<messages.MessageCenter> messageCenterProvider;
    public ControllerFactory controllerFactory;
    public notifications.NotificationFactory notificationFactory;
    public Provider<WidgetUpdater> widgetUpdaterProvider;
    public Provider<alarms.AlarmScheduler> alarmSchedulerProvider;
    public Provider<paywall.PaywallPresenter> paywallPresenterProvider;
    public Provider<campaigns.CampaignManager> campaignManagerProvider;
    public ScreenModule screenModule;
    public modules.BaseModule baseModule;
    public Provider<alarms.AlarmStore> alarmStoreProvider;
    public sync.SyncScheduler syncScheduler;
    public notifications.NotificationFactory notificationFactory2;
    public modules.BaseModule baseModule2;
    public discover.DiscoverFactory discoverFactory;
    public images.ImageLoaderFactory imageLoaderFactory;
    public Provider<editorial.EditorialPresenter> editorialPresenterProvider;
    public Provider<sync.SyncManager> syncManagerProvider;
    public Provider<DeepLinkIntentHandler> deepLinkIntentHandlerProvider;
    public FeatureModule featureModule;
    public analytics.AnalyticsFactory analyticsFactory2;
    public NavigationFactory navigationFactory2;
    public factories.HandlerFactory handlerFactory;
    public lifecycle.LifecycleObserverFactory lifecycleObserverFactory2;
    public factories.ServiceFactory serviceFactory;
    public Provider<tags.TagRepository> tagRepositoryProvider;
    public Provider<rating.RatingManager> ratingManagerProvider;
    public Provider<accounts.AccountManager> accountManagerProvider;
    public Provider<app.login.LoginPresenterBase> loginPresenterProvider;
    public Provider<GetChallengeListUseCase> getChallengeListUseCaseProvider;
    /** The journal editor's tutorial host (its tutorialMviHost). */
    public Provider<app.today.CongratsPresenter> journalTutorialPresenterProvider;
    public Provider<interactions.InteractionManager> interactionManagerProvider;
    public Provider<referral.ReferralManager> referralManagerProvider;
    public Provider<routines.RoutineSyncManager> routineSyncManagerProvider;
    public Provider<interactions.InteractionRepository> interactionRepositoryProvider;
    public Provider<BaseSurveyPresenter> surveyPresenterProvider;
    public Provider<quizzes.QuizPresenter> quizPresenterProvider;
    public Provider<inbox.InboxPresenter> inboxPresenterProvider;
    /**
     * These three fields carry fully qualified co.sylavik.app.ui.tutorialstep.home types, not
     * imported simple names. A same-named import added to this file would not change what they
     * refer to.
     */
    public Provider<co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController> tutorialHomeStepControllerProvider;
    public Provider<co.sylavik.app.ui.tutorialstep.home.TutorialTargetViewProvider> tutorialTargetViewProviderProvider;
    public Provider<co.sylavik.app.ui.tutorialstep.home.TutorialViewOpacityModifier> tutorialViewOpacityModifierProvider;
    /** The routine editor's presenter (EditRitualFragment), as app.routine.RoutinePresenterFactory builds it. */
    public Provider<app.routine.RoutineSyncBase> routinePresenterProvider;
    public notifications.NotificationFactory notificationFactory3;
    public Provider<calendar.CalendarManager> calendarManagerProvider;
    public Provider<stats.StatsPresenter> statsPresenterProvider;
    public ManagerFactory managerFactory2;
    public Provider<deeplink.DeepLinkParser> deepLinkParserProvider;
    public Provider<search.SearchPresenter> searchPresenterProvider;
    public media.MediaPlayerFactory mediaPlayerFactory2;
    public Provider<playlists.PlaylistManager> playlistManagerProvider;
    public Provider<banners.BannerManager> bannerManagerProvider;
    public factories.ViewModelFactory viewModelFactory2;
    public Provider<levels.LevelManager> levelManagerProvider;
    public Provider<themes.ThemeManager> themeManagerProvider;
    public Provider<CommunityPresenter> communityPresenterProvider;
    public Provider<app.repository.JournalRepository> journalRepositoryProvider;
    public Provider<app.prefetch.OnboardingRepository> onboardingRepositoryProvider;
    public FeatureModule featureModule2;
    public modules.BaseModule baseModule3;
    public dialogs.DialogModule dialogModule;
    public Provider<journal.JournalEntryFormatter> journalEntryFormatterProvider;
    public Provider<invitations.InvitationManager> invitationManagerProvider;
    public Provider<chat.ChatPresenter> chatPresenterProvider;
    public Provider<premium.PremiumManager> premiumManagerProvider;
    public lifecycle.LifecycleObserverFactory lifecycleObserverFactory3;
    public Provider<bookmarks.BookmarkRepository> bookmarkRepositoryProvider;
    public Provider<chatbot.ChatbotPresenter> chatbotPresenterProvider;
    public Provider<community.CommunityRepository> communityRepositoryProvider;
    public ControllerFactory controllerFactory2;
    public factories.DialogFactory dialogFactory;
    public video.VideoPlayerFactory videoPlayerFactory;
    public ControllerFactory controllerFactory3;
    public FeatureModule featureModule3;
    public Provider<storage.FileStore> fileStoreProvider;
    public Provider<timers.TimerManager> timerManagerProvider;
    public Provider<dravovio.SkillLevelItemFactory> skillLevelItemFactoryProvider;
    public Provider<sleep.SleepTracker> sleepTrackerProvider;
    public Provider<tabs.TabsPresenter> tabsPresenterProvider;
    public Provider<home.HomePresenter> homePresenterProvider;
    public Provider<cards.CardFactory> cardFactoryProvider;

/*
 * Holds the activity-level bindings as public fields, most of which initializeActivityProviders
 * fills from appComponent. Several fields are only read there and never assigned by it:
 * activityProvider, activityInstance, purchaseManagerProvider, purchaseStateFactory,
 * configFactory, circleLinkFactory, repositoryFactory, dravoVioFactory, remoteDataFactory,
 * journeyFactory, interactionFactory, storageFactory, circleRepositoryFactory, ritualFactory,
 * contentFactory and tutorialManagerProvider. Whatever they hold when that method runs is what
 * gets wired in, so assign them first.
 */
    public Provider<HabitStatsPresenter> habitStatsPresenterProvider;
    public Provider<BaseSkillPresenter> skillPresenterProvider;
    public Provider<SkillLevelStoreBase> skillLevelStoreProvider;
    public Provider<RitualEditPresenter> ritualEditPresenterProvider;
    public Provider<RitualListPresenter> ritualListPresenterProvider;
    public Provider<HabitEditPresenter> habitEditPresenterProvider;
    public Provider<app.dravovio.list.DravoVioListPresenterBase> dravoVioListPresenterProvider;
    /**
     * Kept as a plain factory rather than a provider so the two settings presenters are built from
     * the very same instance.
     */
    public SessionPresenterFactory sessionPresenterFactory;
    public Provider<AccountSettingsPresenter> accountSettingsPresenterProvider;
    public Provider<OnboardingFlowPresenter> onboardingFlowPresenterProvider;
    public Provider<RitualHistoryPresenter> ritualHistoryPresenterProvider;
    public Provider<SuperPowerListPresenter> superPowerListPresenterProvider;
    public Provider<OnboardingStepPresenter> onboardingStepPresenterProvider;
    public Provider<CircleHomePresenter> circleHomePresenterProvider;
    public Provider<CircleProfilePresenter> circleProfilePresenterProvider;
    public Provider<CircleCommentsPresenter> circleCommentsPresenterProvider;
    public Provider<RitualSoundPresenter> ritualSoundPresenterProvider;
    public Provider<CongratPresenter> congratPresenterProvider;
    public Provider<DeeplinkRouter> deeplinkRouterProvider;
    public Provider<SkillGoalPresenter> skillGoalPresenterProvider;
    public Provider<CircleFeedPresenter> circleFeedPresenterProvider;
    public Provider<AggregatedFeedBasePresenter> aggregatedFeedPresenterProvider;
    public Provider<CirclePostPresenter> circlePostPresenterProvider;
    public Provider<CircleListPresenter> circleListPresenterProvider;
    public Provider<CircleMembersPresenter> circleMembersPresenterProvider;
    public Provider<BaseCreateCirclePresenter> createCirclePresenterProvider;
    public Provider<CircleInvitePresenter> circleInvitePresenterProvider;
    public PlanFactory planFactory;
    public Provider<ProgressPresenter> progressPresenterProvider;
    public Provider<HabitHeadlinePresenter> habitHeadlinePresenterProvider;
    public Provider<HabitStreakPresenter> habitStreakPresenterProvider;
    public Provider<HabitRepetitionPresenter> habitRepetitionPresenterProvider;
    public Provider<GoalDetailPresenter> goalDetailPresenterProvider;
    /**
     * Stored as a field, not just a local, because the feature config factory later reads it back
     * through the field.
     */
    public UseCaseFactory skillLevelUseCaseFactory;
    public Provider<CoachingPlayerPresenter> coachingPlayerPresenterProvider;
    public Provider<ReminderListener> reminderListenerProvider;
    public Provider<ReminderScheduler> reminderSchedulerProvider;
    public Provider<RitualEditorPresenter> ritualEditorPresenterProvider;
    /**
     * Final and the only source of application-wide bindings here. Every "app." reference in the
     * wiring method reads from it.
     */
    public final AppComponentImpl appComponent;
    public pd0.e_2 activityInstance;
    public Provider<androidx.appcompat.app.e_2> activityProvider;
    public RemoteDataFactory remoteDataFactory;
    public Provider<AndroidPurchaseManager> purchaseManagerProvider;
    public PurchaseFactory purchaseStateFactory;
    public ConfigFactory configFactory;
    public CircleLinkFactory circleLinkFactory;
    public DravoVioFactory dravoVioFactory;
    public Provider<RitualSummaryPresenter> ritualSummaryPresenterProvider;
    public Provider<ChallengePresenterBase> challengePresenterProvider;
    public Provider<TutorialManager> tutorialManagerProvider;
    public Provider<StreakPresenter> streakPresenterProvider;
    public Provider<ReportPresenter> reportPresenterProvider;
    public Provider<HeadlinePresenter> headlinePresenterProvider;
    public Provider<HomeTutorialStepPresenter> homeTutorialStepPresenterProvider;
    public Provider<DailyCheckPresenter> dailyCheckPresenterProvider;
    public JourneyFactory journeyFactory;
    public InteractionFactory interactionFactory;
    public StorageFactory storageFactory;
    /**
     * A separate field from repositoryFactory even though the type is the same. The circle post
     * presenter reads this one, while the circle profile presenter reads repositoryFactory, so the
     * two must not be swapped.
     */
    public RepositoryFactory circleRepositoryFactory;
    public RitualFactory ritualFactory;
    public ContentFactory contentFactory;
    public Provider<SettingsRouter> settingsRouterProvider;
    public Provider<HabitSuggestionPresenter> habitSuggestionPresenterProvider;

    // Wires the activity-scoped providers from the bindings of the application component.
    public final void initializeActivityProviders() {
        // Short alias only, so every app.* read below goes to the same component instance.
        AppComponentImpl app = appComponent;
        // Built locally and handed only to the progress presenter. The ritual sound wiring further
        // down uses app.skillProgressFactory, which is a different object.
        SkillProgressFactory skillProgressFactory = new SkillProgressFactory(app.skillGoalRepositoryProvider, 26);
        progressPresenterProvider = pd0.c_2.b(new RitualFactory(app.userHabitRepositoryProvider,
                app.ritualRepositoryProvider, app.userActionRepositoryProvider, app.userStorageProvider,
                app.eventBusProvider, skillProgressFactory, 9));
        // This RemoteDataFactory is a new local object used only for habit headlines. It is not
        // the remoteDataFactory field that the skill presenters read below.
        this.habitHeadlinePresenterProvider = pd0.c_2.b(new RemoteDataFactory(app.userActionRepositoryProvider,
                app.contextProvider, app.downloadManagerProvider, app.preferenceStoreProvider,
                app.premiumManagerProvider, app.featureProvider, app.analyticsProvider, app.userAccountProvider,
                app.appStorageProvider, app.remoteConfigFactory, 4));
        habitStreakPresenterProvider = pd0.c_2.b(new RepositoryFactory(app.userActionRepositoryProvider, 23));
        habitRepetitionPresenterProvider = pd0.c_2.b(new HabitFactory(app.habitRepositoryProvider,
                app.skillRepositoryProvider, app.skillLevelRepositoryProvider, app.dravoVioRepositoryProvider, 19));
        this.goalDetailPresenterProvider = pd0.c_2.b(new GoalFactory(app.trainingRepositoryProvider,
                app.trainingStepRepositoryProvider, app.contextProvider, app.goalSyncServiceProvider,
                app.premiumManagerProvider, 12));
        // The feature config factory later gets the field.
        UseCaseFactory levelUseCaseFactory = this.skillLevelUseCaseFactory = new UseCaseFactory(app.userFactory,
                app.eventBusProvider, app.reminderStoreProvider, app.featureProvider, 15);
        // The skill level presenter (SkillLevelPresenterFactory throws) is built below, with the skill
        // level screen's pages.
        // Reads activityProvider, which this method never assigns. It must already be set, or this
        // binding captures whatever the field holds at this moment.
        deepLinkConfigProvider = pd0.c_2.b(new ActivityFactory(activityProvider, 26));
        // One tooltip helper per screen component: the main screen and its tabs share the tip tour's state.
        TooltipHelper tooltipHelper = new TooltipHelper();
        challengeProvider2 = () -> tooltipHelper;
        // The local and the field hold the same provider, so the coaching player below depends on
        // exactly the object stored in coachingPresenterProvider. Keep this line above the
        // player's.
        // The coaching presenter is the one bound below (DailyCoachingPresenterFactory; CoachingFactory
        // 1 builds none), read when the player's presenter is built.
        Provider coachingPresenter = () -> this.coachingPresenterProvider.get();
        this.coachingPlayerPresenterProvider = pd0.c_2.b(new CommunityFactory(coachingPresenter,
                app.coachingRepositoryProvider, app.userFactory, app.subscriptionFactory, app.contextProvider,
                app.audioPlayerProvider, app.premiumManagerProvider, app.featureProvider, app.userStorageProvider,
                app.clockProvider, app.eventBusProvider, app.useCaseFactory, 2));
        // The chained assignment lets the scheduler below receive the same listener provider that
        // is stored in the field.
        Provider reminderListener = reminderListenerProvider = pd0.c_2.b(ReminderListenerFactory.InstanceHolder.INSTANCE);
        // One shared instance feeds the scheduler, the journey presenter, the congrat timing
        // factory and the date storage factory. Replacing it in one place only would leave those
        // four on different date sources.
        DateProviderFactory dateProviderFactory = DateProviderFactory.InstanceHolder.INSTANCE;
        // Must come after the listener line and before the journey line. It consumes
        // reminderListener, and the journey presenter consumes the reminderScheduler local
        // produced here.
        Provider reminderScheduler = this.reminderSchedulerProvider = pd0.c_2.b(new SchedulerFactory(
                app.habitRepositoryProvider, app.skillRepositoryProvider, app.scheduleManagerProvider, reminderListener,
                app.reminderManagerProvider, app.uiStorageProvider, dateProviderFactory, 2));
        // Reads the contentFactory and journeyFactory fields, which this method does not assign,
        // so they must be set before this runs.
        journeyPresenterProvider = pd0.c_2.b(new JourneyStepFactory(app.userFactory, app.featureProvider,
                app.reminderManagerProvider, app.preferenceStoreProvider, contentFactory,
                TimeZoneProviderFactory.InstanceHolder.INSTANCE, reminderScheduler, app.uiStorageProvider,
                journeyFactory, app.clockProvider, dateProviderFactory, 1));
        // The create-ritual screen's presenter (app.ritual.RitualPresenter, as FeatureServiceFactory
        // kind 6 builds it); the popup alarm's ritual loader is built apart below.
        this.ritualPresenterProvider = pd0.c_2.b(new app.dailycheck.FeatureServiceFactory(app.ritualRepositoryProvider,
                app.alarmRepositoryProvider, app.itemDaoProvider, app.userStorageProvider, app.featureProvider,
                app.realtimeRepositoryProvider, 6));
        // GoalFactory also appears here with other argument lists and trailing numbers. Each
        // call's arguments stand as a set, so none should be copied between calls.
        this.ritualEditorPresenterProvider = pd0.c_2.b(new GoalFactory(app.categoryRepositoryProvider,
                app.habitRepositoryProvider, app.dravoVioRepositoryProvider, app.reminderSettingsProvider,
                app.resourcesFactory, 10));
        habitStatsPresenterProvider = pd0.c_2.b(new HabitStatsFactory(app.habitRepositoryProvider,
                app.skillRepositoryProvider, app.alarmRepositoryProvider, app.contextProvider, app.featureProvider,
                app.premiumManagerProvider, 6));
        // Reads this.remoteDataFactory, which this method does not assign. The skill presenter,
        // skill level store, skill schedule factory and skill goal presenter all share that one
        // field value.
        skillPresenterProvider = pd0.c_2.b(new RitualFactory(app.ritualRepositoryProvider, app.reminderManagerProvider,
                app.preferencesFactory, app.skillRepositoryProvider, this.remoteDataFactory, app.interactionFactory, 10));
        skillLevelStoreProvider = pd0.c_2.b(new HabitFactory(app.ritualRepositoryProvider, app.analyticsProvider,
                this.remoteDataFactory, app.interactionFactory, 21));
        ScheduleFactory skillScheduleFactory = new ScheduleFactory(app.userFactory, app.clockProvider,
                this.remoteDataFactory, app.analyticsProvider, 10);
        // Depends on the configFactory field, which must be set by the caller. Also depends on the
        // skillScheduleFactory local built just above, so the order of these two statements
        // matters.
        dravoVioPresenterProvider = pd0.c_2.b(new SkillTrackPresenterFactory(app.userFactory,
                app.reminderManagerProvider, app.reminderSettingsProvider, app.reminderStoreProvider, app.contextProvider,
                app.ritualAlarmManagerProvider, app.reminderHistoryProvider, app.userActionRepositoryProvider,
                app.featureProvider, app.analyticsProvider, app.subscriptionFactory, app.dravoVioRepositoryProvider,
                app.clockProvider, configFactory, app.sphereConfigProvider, app.contentFactory, app.eventBusProvider,
                app.purchaseFactory, app.skillFactory, skillScheduleFactory, app.repositoryFactory, app.circleFactory));
        ritualEditPresenterProvider = pd0.c_2.b(new StorageFactory(app.userFactory, app.featureProvider, 27));
        ritualListPresenterProvider = pd0.c_2.b(new RitualListFactory(purchaseStateFactory,
                app.userHabitRepositoryProvider, app.ritualRepositoryProvider, app.userActionRepositoryProvider,
                app.featureProvider, app.reminderNotifierProvider, app.eventBusProvider, 6));
        habitEditPresenterProvider = pd0.c_2.b(new PlanFactory(app.userFactory, app.reminderSettingsProvider, 2));
        // Reads this.skillLevelUseCaseFactory, which is only valid after the earlier chained
        // assignment. Moving this line above that one passes the field's previous value.
        ConfigFactory featureConfigFactory = new ConfigFactory(app.featureProvider, this.skillLevelUseCaseFactory,
                dravoVioFactory, 27);
        CongratTimingFactory congratTimingFactory = new CongratTimingFactory(dateProviderFactory, 17);
        StorageFactory dateStorageFactory = new StorageFactory(app.userFactory, dateProviderFactory, 18);
        // circleLinkFactory and dravoVioFactory are fields read, not assigned, here. The last
        // three arguments are the locals built just above.
        dravoVioListPresenterProvider = pd0.c_2.b(new DravoVioListPresenterFactory(app.userFactory,
                app.reminderManagerProvider, app.reminderPlannerProvider, app.trainingAudioFactory,
                app.reminderSettingsProvider, app.contextProvider, app.userStorageProvider, app.featureProvider,
                app.audioSessionManagerProvider, app.analyticsProvider, app.preferenceStoreProvider,
                app.resourcesFactory, app.resourcesProvider, app.liveEventManagerProvider, app.clockProvider,
                circleLinkFactory, app.billingPurchaseFactory, app.ritualFactory, dravoVioFactory,
                featureConfigFactory, congratTimingFactory, app.eventBusProvider, dateStorageFactory));
        ContentFactory formatterContentFactory = new ContentFactory(app.resourcesFactory, app.formatterProvider, 21);
        // The chained assignment matters. The settings presenter receives the local
        // sessionFactory, while the account settings presenter reads the sessionPresenterFactory
        // field, and both must be the same object.
        SessionPresenterFactory sessionFactory = sessionPresenterFactory = new SessionPresenterFactory(
                formatterContentFactory, app.sphereConfigProvider, app.contextProvider, app.schedulerFactory,
                app.reminderSyncProvider, app.premiumManagerProvider, app.shareImageGeneratorProvider,
                app.challengeRepositoryProvider, app.habitRepositoryProvider, app.skillRepositoryProvider,
                app.playbackFactory, app.onboardingPreferencesProvider, app.sessionPreferencesProvider,
                app.trainingPreferencesProvider, app.coachingPreferencesProvider, app.ritualPreferencesProvider,
                app.skillPreferencesProvider, app.settingsPreferencesProvider, app.lessonFactory, app.resourcesProvider,
                app.alarmSchedulerProvider, 1);
        settingsPresenterProvider = pd0.c_2.b(new TrainingPresenterFactory(app.contextProvider, app.schedulerFactory,
                app.analyticsProvider, app.settingsPreferencesProvider, app.onboardingPreferencesProvider,
                app.skillPreferencesProvider, app.sessionPreferencesProvider, app.trainingPreferencesProvider,
                app.coachingPreferencesProvider, app.ritualPreferencesProvider, app.mediaFactory, sessionFactory,
                app.reminderSyncProvider, 3));
        // Uses the field assigned by the chained assignment above, so this must stay below that
        // line.
        accountSettingsPresenterProvider = pd0.c_2.b(new SettingsFactory(app.schedulerFactory, app.scheduleFactory,
                app.reminderSyncProvider, app.contextProvider, app.deeplinkLauncherFactory, app.analyticsProvider,
                sessionPresenterFactory, app.lessonFactory, 4));
        onboardingFlowPresenterProvider = pd0.c_2.b(new ActivityFactory(app.goalStoreProvider, 29));
        sendFeedbackPresenterProvider = pd0.c_2.b(() -> new sendfeedback.FeedbackViewModel(
                app.feedbackOperationsProvider.get(), app.userStorageProvider.get()));
        circlesDiscoverPresenterProvider = pd0.c_2.b(() -> new app.circles.presenter.CirclesDiscoverPresenter(
                app.circlesApiProvider.get()));
        ritualHistoryPresenterProvider = pd0.c_2.b(new ScheduleFactory(app.userActionRepositoryProvider,
                app.userHabitRepositoryProvider, app.ritualRepositoryProvider, app.contextProvider, 15));
        // The wizard's superpower step (UseCaseFactory 14 has no case): the superpowers, their
        // remote config, analytics and the deeplink handler (the app's launcher's).
        superPowerListPresenterProvider = pd0.c_2.b(() -> new SuperPowerListPresenter(
                (co.sylavik.shared.data.superpower.storage.SuperPowerRepository) app.superPowerRepositoryProvider.get(),
                new config.SuperPowerConfigProvider(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                app.analyticsProvider.get(), app.createDeeplinkLauncher().deeplinkTracker));
        onboardingStepPresenterProvider = pd0.c_2.b(new GoalFactory(app.userFactory, app.contextProvider,
                app.userAccountProvider, app.appStorageProvider, app.deeplinkLauncherFactory, 11));
        circleHomePresenterProvider = pd0.c_2.b(new CircleHomeFactory(app.circleAccountManagerProvider,
                app.circleContentFactory, app.userAccountProvider, app.analyticsProvider, app.imageFactory,
                app.feedPagerProvider, app.pollRepositoryProvider, app.postGroupRepositoryProvider,
                app.schedulerFactory, app.habitFactory, app.circleSharerProvider, app.clockProvider, app.contextProvider,
                app.deeplinkLauncherFactory, 1));
        circleProfilePresenterProvider = pd0.c_2.b(new CircleProfileFactory(app.circleAccountManagerProvider,
                app.contextProvider, app.circleContentFactory, app.analyticsProvider, app.feedPagerProvider,
                app.userAccountProvider, app.circleLinkRepositoryProvider, app.communityRepositoryProvider,
                app.circleUserRepositoryProvider, app.circlePurchaseFactory, app.schedulerFactory, app.clockProvider,
                app.habitFactory, app.featureProvider, repositoryFactory, app.deeplinkLauncherFactory, 1));
        UtilityFactory formatterUtilityFactory = new UtilityFactory(app.resourcesFactory, app.formatterProvider, 26);
        // The interactionFactory field, not app.interactionFactory, is used here. The skill wiring
        // above uses the app one.
        CircleFactory commentsCircleFactory = new CircleFactory(app.contextProvider, formatterUtilityFactory,
                interactionFactory, app.activityFactory, 8);
        UseCaseFactory commentsUseCaseFactory = new UseCaseFactory(app.circleAccountManagerProvider,
                app.analyticsProvider, app.circleContentFactory, app.userAccountProvider, 8);
        ScheduleFactory mediaScheduleFactory = new ScheduleFactory(app.clockProvider, app.contextProvider,
                app.circleMediaUploaderProvider, app.accountSyncProvider, 8);
        // Built from a shared singleton. The discussion storage factory below is a separate
        // object; the comments presenter takes both.
        RepositoryFactory databaseRepositoryFactory = new RepositoryFactory(DatabaseHelperFactory.InstanceHolder.INSTANCE, 9);
        StorageFactory discussionStorageFactory = new StorageFactory(app.discussionRepositoryProvider,
                app.circleLinkBuilderProvider, 9);
        // Uses the ritualFactory field rather than any locally built RitualFactory. The
        // comment-specific factories from the previous lines are consumed only here.
        circleCommentsPresenterProvider = pd0.c_2.b(new CircleCommentsFactory(app.communityRepositoryProvider,
                app.circleContentFactory, commentsCircleFactory, app.feedPagerProvider, app.galleryRepositoryProvider,
                ritualFactory, commentsUseCaseFactory, app.circleMemberFactory, app.schedulerFactory,
                app.resourcesFactory, app.analyticsProvider, app.downloadManagerProvider, app.deeplinkLauncherFactory,
                app.userAccountProvider, mediaScheduleFactory, databaseRepositoryFactory, discussionStorageFactory,
                app.circleNotificationManagerProvider, 1));
        // Uses app.skillProgressFactory, not the local one from the top of the method. The same
        // app instance is passed again directly in the next line.
        StorageFactory soundStorageFactory = new StorageFactory(app.circleListFactory, app.skillProgressFactory, 17);
        ritualSoundPresenterProvider = pd0.c_2.b(new CircleLinkFactory(soundStorageFactory, app.skillProgressFactory, 7));
        // Takes activityInstance itself rather than activityProvider, plus
        // purchaseManagerProvider. Both are fields this method only reads.
        app.factories.TripleSwitchProvider congratReinforceFactory = new app.factories.TripleSwitchProvider(activityInstance,
                purchaseManagerProvider, app.analyticsProvider, 4);
        congratReinforceDeeplinkHandlerProvider = pd0.c_2.b(() -> (CongratReinforceDeeplinkHandler) congratReinforceFactory.get());
        congratPresenterProvider = pd0.c_2.b(new CongratFactory(app.userAccountProvider, app.appStorageProvider,
                this.tutorialManagerProvider, 20));
        deeplinkRouterProvider = pd0.c_2.b(new ContentFactory(app.remoteApiProvider, app.contextProvider, 20));
        skillGoalPresenterProvider = pd0.c_2.b(new GoalProgressFactory(app.ritualRepositoryProvider,
                app.skillRepositoryProvider, app.reminderManagerProvider, app.reminderSettingsProvider,
                app.habitRepositoryProvider, app.reminderStoreProvider, app.preferencesFactory, app.contextProvider,
                app.featureProvider, app.clockProvider, app.eventBusProvider, app.purchaseFactory,
                this.remoteDataFactory, app.interactionFactory, app.repositoryFactory, app.circleFactory, 2));
        // circleFeedPresenterProvider: see initializeSocialProviders (CircleFeedFactory 1 has no case).
        // The aggregated feed's "my circles" presenter (CircleListPresenter, ProviderFactory 5): the circles,
        // the joined ones, the onboarding prefs, the value proposition config, the remote config, the features.
        aggregatedFeedPresenterProvider = pd0.c_2.b(new app.factories2.ProviderFactory(app.circlesApiProvider,
                () -> ((app.circles2.CirclesRepositoryImpl) app.circlesApiProvider.get()).membershipSource,
                new app.services.factory.ServiceFactory(app.storageProviderProvider, 11),
                () -> new propositions.ValuePropositionConfig(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                app.remoteConfigProvider, app.featureProvider, 5));
        // Reads the storageFactory field, which must be set beforehand. This local goes only to
        // the circle post presenter below.
        RitualFactory circleRitualFactory = new RitualFactory(app.contextProvider, app.userStorageProvider,
                app.communityRepositoryProvider, app.circleUserRepositoryProvider, storageFactory,
                CircleNameValidatorFactory.InstanceHolder.INSTANCE, 3);
        CircleFactory postCircleFactory = new CircleFactory(app.circlePostRepositoryProvider,
                app.communityRepositoryProvider, app.congratFactory, app.analyticsProvider, 7);
        // Uses circleRepositoryFactory, not repositoryFactory, and consumes both locals built just
        // above.
        circlePostPresenterProvider = pd0.c_2.b(new CirclePostPresenterFactory(app.circleAccountManagerProvider,
                app.analyticsProvider, app.communityRepositoryProvider, app.circleUserRepositoryProvider,
                circleRepositoryFactory, app.circlePurchaseFactory, app.feedItemFactoryProvider, circleRitualFactory,
                postCircleFactory, app.circleMediaUploaderProvider, app.circlePostRepositoryProvider,
                app.congratFactory, app.schedulerFactory, app.habitFactory, app.featureProvider, app.feedCircleFactory,
                app.clockProvider, app.moderationRepositoryProvider, app.contextProvider, app.deeplinkLauncherFactory));
        this.circleListPresenterProvider = pd0.c_2.b(new CircleListFactory(app.communityRepositoryProvider, 28));
        circleMembersPresenterProvider = pd0.c_2.b(new CircleMemberFactory(app.downloadManagerProvider,
                app.analyticsProvider, app.circleChatRepositoryProvider, 12));
        // The same image factory instance is passed twice: once inside privacyUtilityFactory and
        // once directly to the create-circle factory.
        CirclePrivacyFactory circlePrivacyFactory = CirclePrivacyFactory.InstanceHolder.INSTANCE;
        CircleImageFactory circleImageFactory = CircleImageFactory.InstanceHolder.INSTANCE;
        UtilityFactory privacyUtilityFactory = new UtilityFactory(circlePrivacyFactory, circleImageFactory, 29);
        createCirclePresenterProvider = pd0.c_2.b(new CircleFactory(privacyUtilityFactory,
                CircleDescriptionFactory.InstanceHolder.INSTANCE, app.communityRepositoryProvider, circleImageFactory, 9));
        circleInvitePresenterProvider = pd0.c_2.b(new CircleInviteFactory(app.feedPagerProvider,
                app.reportRepositoryProvider, app.contextProvider, app.schedulerFactory, app.featureProvider, 11));
        // The main tabs' presenter (MainFabController's fab presenter), built by the first
        // commit's app.tabs3.MainTabsPresenterFactory.
        fabPresenterProvider = createMainTabsPresenterProvider();
        routinePresenterProvider = createRoutinePresenterProvider();
        dravoVioStartPresenterProvider = pd0.c_2.b(() -> new skilltrackstart.DravoVioStartPresenter(
                app.skillRepositoryProvider.get(), app.userStorageProvider.get(), app.startDravoVioUseCaseProvider.get()));
        // The home tutorial: one target provider per activity, shared by the opacity modifier and
        // the step controller; MainTabsPresenter (homeTutorialProvider) and the today screen get the
        // same controller.
        tutorialTargetViewProviderProvider = pd0.c_2.b(TutorialTargetViewProvider::new);
        tutorialViewOpacityModifierProvider = pd0.c_2.b(() -> new TutorialViewOpacityModifier(
                tutorialTargetViewProviderProvider.get(), (co.sylavik.app.ui.screen.BaseActivity) activityProvider.get()));
        tutorialHomeStepControllerProvider = pd0.c_2.b(() -> new TutorialHomeStepController(
                tutorialTargetViewProviderProvider.get(), tutorialViewOpacityModifierProvider.get(),
                app.createDeeplinkLauncher(), (co.sylavik.app.ui.screen.BaseActivity) activityProvider.get()));
        homeTutorialProvider = tutorialHomeStepControllerProvider;
        // Assigned last and not wrapped like the provider fields. Code that reads planFactory
        // before this method finishes sees its earlier value.
        planFactory = new PlanFactory(app.resourcesFactory, app.journeyAudioRepositoryProvider, 6);

        // The main screen and its Today tab.
        // Whether the challenges show in the main tabs: the challenge list's presenter answers it.
        challengeEnabledProviderProvider = () -> challengeListPresenterProvider.get();
        // The Today tab's presenter (app.today2.AppComponentProvider's TodayPresenter): the rituals' state
        // (TodayDataLoader over the onboarding flag and the onboarding's screen hooks), the view callbacks
        // (TodayViewCallbacksProvider), the sections' state (PlainObjectProvider), the gates and skill level
        // markers of their factories, the MiriVex handler (MiriVexHandlerFactory), the post details of
        // repository.ComponentFactory 10, the app's Today plan. The items come from createTodayItemsUseCase. What
        // is not bound yet is handed on as null: the data source, the plan's card navigator, the skill
        // level completer. The tutorial steps' gate is the onboarding state's isEnabled.
        todayPresenterProvider = pd0.c_2.b(this::createTodayPresenter);
        // The main tabs' presenter (NavigationTabsPresenter, with NavigationTabsPresenterFactory's
        // arguments): the tab badges' store (dailycheck2.PresenterProvider 3) behind the rule, config and
        // loader sources (repository.ComponentFactory 25 and 24), the tabs dependencies (ModuleProvider 20
        // over DataProviderFactory 16's mapper), the tab states (DataProviderFactory 17), the icons
        // (ProviderFactory 22, PresenterProvider 4), the titles over the web tab config, the editorial
        // config (as coaching2.ServiceProvider 3 builds it). The discussion tab's flag is a preference of
        // the app's storage.
        tabsPresenterProvider = pd0.c_2.b(() -> {
            Provider<Object> badges = pd0.c_2.b(new app.dailycheck2.PresenterProvider(app.storageProvider,
                    app.clockProvider, app.remoteConfigProvider, 3));
            Provider<Object> tabsMapper = pd0.c_2.b(new app.factories.DataProviderFactory(app.featureProvider,
                    () -> AppComponentImpl.orNull(app.liveDravoVioManagerProvider),
                    () -> AppComponentImpl.orNull(app.circlesApiProvider), 16));
            Provider<Object> iconSource = pd0.c_2.b(new app.wiring.ProviderFactory(app.remoteConfigProvider,
                    app.jsonMapperProvider, 22));
            app.webtab.WebTabConfigProvider webTabs = new app.webtab.WebTabConfigProvider(app.remoteConfigProvider.get(),
                    app.jsonMapperProvider.get());
            return new tabs.NavigationTabsPresenter(app.tabsProviderProvider.get(),
                    (tabs2.TabRuleSource) new app.repository.ComponentFactory(badges, 25).get(), app.analyticsProvider.get(),
                    app.uiStorageProvider.get(), app.userStorageProvider.get(), app.stringProviderProvider.get(),
                    (tabs2.TabsDependencies) new app.factories.ModuleProvider(app.remoteConfigProvider,
                            app.onboardingCompletedProvider, tabsMapper,
                            () -> app.createDravoVioObservable(), 20).get(),
                    (tabs2.TabStateHolder) new app.factories.DataProviderFactory(app.uiStorageProvider, tabsMapper,
                            app.keywordResolverProvider, 17).get(),
                    app.storageProvider.get().getBooleanPreference("discussionTabEnabled", false),
                    (app.tabsconfig.TabIconProviderSource) iconSource.get(), app.createDeeplinkLauncher(),
                    (tabs2.TabDependencies) new app.dailycheck2.PresenterProvider(
                            () -> new app.tabsconfig.TabIconProvider(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                            () -> webTabs, iconSource, 4).get(),
                    new tabs2.TabTitles(new remoteconfig.ConfigBundle(app.remoteConfigProvider.get(),
                            app.keywordResolverProvider.get()), webTabs),
                    new tabs2.TabConfigHolder((app.tabsconfig.TabBadgeStore) badges.get()),
                    new tabs2.TabLoaderDependencies((app.tabsconfig.TabBadgeStore) badges.get(),
                            new app.editorial.EditorialConfigProvider(app.remoteConfigProvider.get(), app.jsonMapperProvider.get(), null),
                            app.clockProvider.get(), app.userStorageProvider.get()),
                    new tabs2.TabSyncHolder(app.uiStorageProvider.get(), app.clockProvider.get(),
                            AppComponentImpl.orNull(app.liveDravoVioManagerProvider)),
                    (tabs2.TabConfigSource) new app.repository.ComponentFactory(badges, 24).get());
        });
        // The ritual bubble over the Today tab (app.dailycheck.SwitchingProvider 5's DalriTorPresenter):
        // the ritual items as app.repository.ServiceFactory2 3 builds them (their habits' text from
        // nl.TextFormatter), the section keys as
        // app.repository.ComponentFactory 21 resolves them.
        bubblePresenterProvider = pd0.c_2.b(new app.dailycheck.SwitchingProvider(app.featureProvider,
                app.uiStorageProvider, app.hintsProvider, app.analyticsProvider,
                () -> new app.repository.ServiceFactory2(app.repositoryComponentProvider, AppDateTime::getInstance,
                        app.clockProvider, () -> app.reminderManagerProvider.get(), app.dayEndPreferenceProvider,
                        app.uiStorageProvider, app.remoteConfigProvider, () -> new nl.TextFormatter(app.contextProvider), 3).get(),
                () -> new app.repository.ComponentFactory(() -> new app.sections.SectionsConfigProvider(
                        app.remoteConfigProvider.get(), app.jsonMapperProvider.get()), 21).get(),
                app.keywordResolverProvider, () -> app.createDeeplinkLauncher(), 5));
        // The main screen's presenter (app.dailycheck.ServiceFactory's default kind builds a
        // WeeklyChallengePresenter): the bindings not wired yet are handed on as null.
        mainPresenterProvider = pd0.c_2.b(() -> new app.challenge.WeeklyChallengePresenter(
                app.repositoryComponentProvider.get(), (app.dailycheck2.RitualManager) AppComponentImpl.orNull(app.ritualManagerProvider),
                null, null, app.uiStorageProvider.get(), app.userStorageProvider.get(), app.remoteConfigProvider.get(),
                AppComponentImpl.orNull(app.liveDravoVioManagerProvider),
                // The app-update dialogs' flags (DataProviderFactory2 9), written and read in the default storage.
                (app.dailycheck2.IncompatibleDravoVioChecker) new app.factories.DataProviderFactory2(
                        () -> new app.dailycheck2.DialogFlagStorage(app.storageProvider.get()),
                        () -> new app.dailycheck2.DialogFlagStorage(app.storageProvider.get()), 9).get(),
                (app.auth.UserAuthManager) AppComponentImpl.orNull(app.authManagerProvider),
                AppComponentImpl.orNull(app.tabsProviderProvider), app.analyticsProvider.get(),
                AppComponentImpl.orNull(app.goalProgressPresenterProvider), AppComponentImpl.orNull(app.syncDravoVioUseCaseProvider),
                // The fresh start's rituals check (wiring.ProviderFactory 20 over the habit limit of ModuleProvider 3).
                (app.today.sections.FeatureConfig) new app.wiring.ProviderFactory(app.featureProvider,
                        () -> new app.factories.ModuleProvider(app.remoteConfigProvider, app.userStorageProvider,
                                app.repositoryComponentProvider, app.subscriptionBillingApiProvider, 3).get(), 20).get(),
                null, app.ritualRepositoryProvider.get(),
                // The track lookup (DravoVioLookup) over the stored skill tracks (the challenge repository's, as the
                // journey progress's lookup reads them).
                new app.skill.DravoVioLookup(app.challengeRepositoryProvider.get(), null), null));
        navigationHelperProvider = pd0.c_2.b(NavigationHelper::new);
        // The screen's deferred deep link (DeferredDeepLinkProvider), kept in the app's preferences.
        pendingDeepLinkProvider = pd0.c_2.b(() -> new app.android.DeferredDeepLinkProvider(
                (androidx.appcompat.app.AppCompatActivity) (Object) activityProvider.get(), app.analyticsProvider.get(),
                new app.android.DeferredLinkStorage(app.contextProvider.get()
                        .getSharedPreferences(AppComponentImpl.APP_PREFERENCES, Context.MODE_PRIVATE))));
        // DeepLinkHandlerActivityModule's handler: the app's link registry, on the main thread.
        deepLinkIntentHandlerProvider = pd0.c_2.b(() -> co.sylavik.app.deeplink.di.DeepLinkHandlerActivityModule
                .provideDeepLinkIntentHandler(null, app.trainingStepRepositoryProvider == null ? null
                        : app.trainingStepRepositoryProvider.get(), app.onboardingStateProvider.get(),
                        new android.os.Handler(android.os.Looper.getMainLooper()), null, null));

        // Onboarding, login and the account.
        // The login screen's presenter (app.login.LoginPresenterProvider 0): the user's backend API
        // and storage, the backups' host and repository (ModuleProvider 6 over the backups' local
        // source, as the backups' host gets it), the auth manager, analytics, the profile picture
        // and its file, the purchase linking (ModuleProvider 0).
        loginPresenterProvider = pd0.c_2.b(() -> (app.login.LoginPresenterBase) new app.login.LoginPresenterProvider(
                app.userRemoteApiProvider, (dagger.internal.Provider<Object>) () -> app.userStorageProvider.get(), app.backupManagerProvider,
                new app.factories.ModuleProvider(new app.backup.ProviderFactory()::get, app.userRemoteApiProvider,
                        () -> new app.photoupload.PhotoUploadApiImpl(app.backendClientProvider.get()), app.onboardingStateProvider, 6),
                app.authManagerProvider, app.analyticsProvider, app.profilePictureStoreProvider,
                () -> new app.profile.ProfileFileProvider(app.profilePictureStoreProvider.get()),
                new app.factories.ModuleProvider(app.purchaseRestoreManagerProvider, app.backendFunctionsApiProvider,
                        app.userStorageProvider, app.authManagerProvider, 0), 0).get());
        // The login's Facebook callbacks: the SDK's callback manager (com.facebook.internal.d_2, the
        // only one the profile step accepts).
        callbackManagerProvider = pd0.c_2.b(com.facebook.internal.d_2::new);
        // The app's settings as the login screen holds them: the default shared preferences, where
        // the settings screens store them (clear drops them all).
        preferencesProvider = () -> () -> android.preference.PreferenceManager.getDefaultSharedPreferences(
                app.contextProvider.get()).edit().clear().apply();
        // The onboarding screen's presenter: its constructor's dependencies, each as the tree's
        // factories build it where one does; those whose binding is not in the tree yet are read
        // from their fields when bound, else null.
        onboardingPresenterProvider = pd0.c_2.b(() -> {
            UserStorage userStorage = app.userStorageProvider.get();
            app.dailycheck2.OnboardingProvider onboardingProvider = app.onboardingManagerProvider.get();
            onboarding4.OnboardingStateStore stateStore = (onboarding4.OnboardingStateStore) new app.wiring3.ServiceFactory(
                    app.experimentStorageProvider, app.userStorageProvider, 22).get();
            solnezo.LiveDravoVioManager liveDravoVioManager = app.liveDravoVioManagerProvider == null ? null
                    : app.liveDravoVioManagerProvider.get();
            app.random.RandomProviders randomProviders = (app.random.RandomProviders) new app.factories.PairSwitchProvider(
                    () -> stateStore, () -> liveDravoVioManager, 13).get();
            onboarding4.AlnoTraVerifier alnoTraVerifier = new onboarding4.AlnoTraVerifier(new onboarding4.AlnoTraDependencies(
                    userStorage, liveDravoVioManager, null, app.analyticsProvider.get()));
            onboarding4.OnboardingStepFinder stepFinder = new onboarding4.OnboardingStepFinder();
            app.prefetch.OnboardingPrefetcher prefetcher = new app.prefetch.OnboardingPrefetcher(
                    new app.prefetch.OnboardingRepository(), null);
            co.sylavik.shared.billing.WebPlanRepository webPlanRepository = app.billingClient.get();
            app.storage.BooleanPreference onboardingCompleted = app.onboardingCompletedProvider.get();
            app.ritual4.JourneyRitualFactory journeyRitualFactory = (app.ritual4.JourneyRitualFactory)
                    createJourneyRitualFactory(userStorage, onboardingCompleted).get();
            return new OnboardingPresenter(false, onboardingProvider, app.repositoryComponentProvider.get(),
                    app.remoteConfigProvider.get(), null, userStorage, (app.auth.UserAuthManager) app.authManagerProvider.get(),
                    onboardingCompleted, app.uiStorageProvider.get(), app.networkStatusWatcherProvider.get(),
                    app.storeProvider.get(), new onboarding4.DataInitializer(onboardingProvider,
                            app.repositoryComponentProvider.get(), app.databaseProvider.get(), app.storageDependenciesProvider.get()),
                    journeyRitualFactory, new onboarding4.ChallengeTimerImpl(stateStore), app.analyticsProvider.get(), stateStore,
                    randomProviders, app.fileStorageProvider.get(), liveDravoVioManager, alnoTraVerifier,
                    new onboarding3.PurchaseDependencies(onboardingCompleted, app.dravoVioSyncSchedulerProvider.get(), webPlanRepository),
                    new app.challenge2.ChallengeStatusChecker(app.repositoryComponentProvider.get()),
                    app.eventCounterStorageProvider.get(), stepFinder,
                    new app.onboarding2.StepBasedFlowRuleEngineWrapper(alnoTraVerifier, stateStore, stepFinder,
                            app.ruleEngineProvider.get(), randomProviders),
                    app.featureProvider.get(), new app.language.LanguageSettings(),
                    new co.sylavik.shared.data.source.remote.RemoteSources((co.sylavik.shared.data.source.remote.GeolocationApi)
                            new app.factories.MiscProviderFactory(() -> new co.sylavik.app.data.source.remote.GeolocationService(
                                    app.backendClientProvider.get()), 6).get(), userStorage,
                            new events.EventsSource(new app.tracking.EventTracker())),
                    app.billingManagerProvider.get(), new interests.PickInterestManager(), app.keywordResolverProvider.get(),
                    new onboarding4.FirstDravoVioSaver(userStorage, new app.dailycheck2.RitualResolver(app.repositoryComponentProvider.get())),
                    new app.modules.DeepLinkScriptContentManagerFactory(app.ruleEngineProvider, app.remoteConfigProvider,
                            () -> (co.sylavik.shared.ruleengine.EngineContext) app.engineContextProvider.get(),
                            app.keywordResolverProvider).get(),
                    app.clockProvider.get(), new onboarding3.OnboardingServices(app.dravoVioSyncSchedulerProvider.get(), null, userStorage, app.clockProvider.get(),
                            new onboarding5.ProgressStepCondition((app.auth.UserAuthManager) app.authManagerProvider.get())),
                    webPlanRepository, new onboarding3.RemoteConfigDownloader(onboardingProvider,
                            app.remoteConfigComponentProvider.get().refreshStore,
                            app.operationSchedulerProvider.get(), app.remoteConfigComponentProvider.get(), new app.tracking.EventTracker()),
                    new store.StoreHolder(userStorage), app.userTraitsBuilderProvider.get(), prefetcher,
                    new app.fetch.FetchListener(app.remoteConfigProvider.get(), onboardingCompleted, onboardingProvider, prefetcher),
                    new reporting.ContentReporter(), null);
        });

        // Rituals and habits.
        // The ritual detail screen's journeys' store is the app's one.
        challengeRepositoryProvider = () -> app.challengeRepositoryProvider.get();
        // The edit-ritual screen holds a ritual.RitualEditor (nothing reads a member of it).
        ritualEditorProvider = pd0.c_2.b(ritual.RitualEditor::new);
        // The note list's presenter, as DataProviderFactory's kind 15 builds it (the reminders, the
        // items and the user storage).
        downloadPresenterProvider = pd0.c_2.b(new app.factories.DataProviderFactory(app.reminderRepositoryProvider,
                app.itemRepositoryProvider, app.userStorageProvider, 15));
        // The edit-ritual screen's reminder rescheduling on its way out (DataProviderFactory2's kind 7:
        // the activity and the reminders' manager).
        rescheduleReminderCallbacksProvider = pd0.c_2.b(new app.factories.DataProviderFactory2(activityProvider,
                () -> app.reminderManagerProvider.get(), 7));
        // The reorder screen's presenter: the stores and the ritual manager.
        settingsSyncPresenterProvider = pd0.c_2.b(() -> new settings.sync.DefaultSettingsSyncPresenter(
                app.repositoryComponentProvider.get(), (app.dailycheck2.RitualManager) app.ritualManagerProvider.get()));
        // The ritual detail fragment's presenter: its pieces as the tree's factories build them
        // (skill status: repository.ServiceFactory 18; launch
        // config: wiring3.ServiceFactory 5 and 6; ritual rules: TripleSwitchProvider's FeatureBundle;
        // timers: congrat.scenes.ComponentProvider 17); the habit add mode's default is RITUAL_DEFINED,
        // as the main presenter reads it; the skill sync scheduler is the app's.
        ritualDetailPresenterProvider = pd0.c_2.b(() -> {
            app.time.AppDateTime appDateTime = AppDateTime.getInstance();
            app.feature.TodoHabitsGate habitsGate = new app.feature.TodoHabitsGate(app.featureProvider.get());
            return new app.ritual.detail.RitualDetailPresenter(app.repositoryComponentProvider.get(),
                    app.reminderManagerProvider.get(), app.checkInProcessorProvider.get(), app.dravoVioSyncSchedulerProvider.get(),
                    (app.dailycheck2.RitualManager) app.ritualManagerProvider.get(), app.userStorageProvider.get(),
                    app.uiStorageProvider.get(), app.featureProvider.get(), AppComponentImpl.orNull(app.goalProgressPresenterProvider),
                    app.analyticsProvider.get(), app.onboardingCompletedProvider.get(), app.remoteConfigProvider.get(),
                    "RITUAL_DEFINED", appDateTime, app.onboardingStateProvider.get(), app.eventCounterStorageProvider.get(),
                    app.clockProvider.get(), new launchconfig.ConfigProvider(new ritual.LaunchRitualMapper(),
                            new ritualconfig.RemoteConfigSource(app.remoteConfigProvider.get(), app.jsonMapperProvider.get())),
                    new app.streaks.StreakRules(), new app.ritual6.RitualEventFactory(app.ritualRepositoryProvider.get(),
                            app.itemRepositoryProvider.get(), app.userHabitRepositoryProvider.get(), app.clockProvider.get(),
                            new app.tags.TagList(java.util.Collections.emptyList()), app.reminderManagerProvider.get()),
                    habitsGate, new app.feature.FeatureBundle(app.featureProvider.get(), app.routineDeletionCheckerProvider.get(), habitsGate),
                    new app.feature.ConfigHolder(appDateTime), new app.progress.DravoVioProgress(app.ritualRepositoryProvider.get(),
                            app.userStorageProvider.get()), new app.skill.SkillStatusChecker(app.repositoryComponentProvider.get(), appDateTime));
        });
        // Its complete-habit presenter (CongratPresenterImpl): the
        // congrat content (ElevenDependencyProvider's default kind), the home dependencies
        // (SyncComponentFactory 2, over SwitchingProvider 2's skill progress) and the skill record
        // handler (as the track start's); its reinforce preference is the onboarding flag. The view
        // manager is DataProviderFactory 5.
        Provider congratContent = new app.factories.ElevenDependencyProvider(app.ruleEngineProvider, app.remoteConfigProvider,
                app.repositoryComponentProvider, () -> new app.dailycheck2.UserContentAvailabilityChecker(
                        app.userHabitRepositoryProvider.get(), app.goalRepositoryProvider.get(), app.currentDravoVioProvider.get()),
                app.engineContextProvider, () -> new app.dailycheck2.ReminderTimeCalculator(app.alarmRepositoryProvider.get(),
                        app.dayEndPreferenceProvider.get()), app::createOnboardingValues, app.challengePictureProvider,
                app.onboardingCompletedProvider, () -> new app.congrat.scenes.ScreenResolver(app.keywordResolverProvider.get()),
                app.reminderManagerProvider, 2)::get;
        Provider skillProgress = new app.dailycheck.SwitchingProvider(app.repositoryComponentProvider,
                new app.factories.DomainProviderFactory(app.clockProvider, app.nameStoreProvider, app.currentDravoVioProvider, 18)::get,
                () -> new today.plan.CardUnlockHandler(new app.skill.SkillGoalUnlocker(), app.todayPlanManagerProvider.get(),
                        AppDateTime.getInstance(), (app.skill.SkillUnlockRecorder) new app.factories.DataProviderFactory(
                                app.dravoVioRepositoryProvider, app.clockProvider, app.experimentStorageProvider, 10).get(),
                        new today.plan.TodayPlanManagerHolder(app.todayPlanManagerProvider.get()), app.goalRepositoryProvider.get()),
                app.booleanPreferenceProvider, () -> new app.skill.CurrentSkillLevelFinder(app.userStorageProvider.get(),
                        app.goalRepositoryProvider.get()), () -> new app.skill.SkillLevelCompleter(app.goalRepositoryProvider.get(),
                        new app.skill.SkillGoalUnlocker(), app.clockProvider.get()), AppDateTime::getInstance, app.clockProvider, 2)::get;
        Provider homeDependencies = new app.sync3.SyncComponentFactory(app.repositoryComponentProvider, app.reminderManagerProvider,
                app.checkInProcessorProvider, app.notificationCallbackProvider, app.dravoVioSyncSchedulerProvider,
                app.analyticsProvider, AppDateTime::getInstance, app.ritualRepositoryProvider, skillProgress, 2)::get;
        completeHabitPresenterProvider = pd0.c_2.b(() -> new app.home.CongratPresenterImpl(app.userStorageProvider.get(),
                app.uiStorageProvider.get(), app.featureProvider.get(), AppComponentImpl.orNull(app.goalProgressPresenterProvider),
                app.analyticsProvider.get(), (app.congrat.RitualCongratContentManager) congratContent.get(),
                app.onboardingCompletedProvider.get(), app.onboardingStateProvider.get(), (app.home.HomeDependencies) homeDependencies.get(),
                AppComponentImpl.orNull(app.syncDravoVioUseCaseProvider), app.repositoryComponentProvider.get(),
                AppDateTime.getInstance(), app.userHabitRepositoryProvider.get(), app.ritualRepositoryProvider.get(),
                new app.skill.SkillRecordHandler(new app.skill.SkillGoalUnlocker(), app.ritualRepositoryProvider.get(),
                        new app.factories.SkillLevelActivatorFactory(app.goalRepositoryProvider,
                                app.clockProvider).get(), new app.skill.DravoVioCleaner(app.skillRepositoryProvider.get())),
                app.clockProvider.get(), app.checkInProcessorProvider.get()));
        completeHabitViewManagerProvider = pd0.c_2.b(new app.factories.DataProviderFactory(activityProvider,
                completeHabitPresenterProvider, app.picassoProvider, 5));
        // The medication form's presenter (HabitRepositoryPresenter).
        habitPresenterProvider = pd0.c_2.b(() -> new app.habit3.HabitRepositoryPresenter(app.itemRepositoryProvider.get(),
                app.ritualRepositoryProvider.get(), app.userHabitRepositoryProvider.get(),
                (app.dailycheck2.RitualManager) app.ritualManagerProvider.get(), app.remoteConfigProvider.get()));
        // The add-habit screen's presenter (app.ritual2.AddHabitsProvider 0) and its habit limit
        // (app.factories.ModuleProvider 3: the remote config, the user, the stores, the subscriptions).
        addHabitPresenterProvider = pd0.c_2.b(new app.ritual2.AddHabitsProvider(app.ritualRepositoryProvider,
                app.userHabitRepositoryProvider, app.itemRepositoryProvider, app.ritualManagerProvider,
                () -> new app.factories.ModuleProvider(app.remoteConfigProvider, app.userStorageProvider,
                        app.repositoryComponentProvider, app.subscriptionBillingApiProvider, 3).get(),
                app.featureProvider, app.analyticsProvider, app.userStorageProvider, 0));
        // The habit detail screen's presenter (app.rituals.RitualPresenter over the stores); an added
        // habit is tracked as the add-habit screen tracks it (AnalyticsTracker.trackHabitAdded); no
        // class in the tree implements its renderer (null); the add goes through the ritual manager
        // and the add-habit screen's habit limit (ModuleProvider 3).
        challengeProvider3 = pd0.c_2.b(() -> new app.rituals.RitualPresenter(app.repositoryComponentProvider.get(),
                app.analyticsProvider.get()::trackHabitAdded, null, (app.dailycheck2.RitualManager) app.ritualManagerProvider.get(),
                (app.purchase.HabitLimitChecker) new app.factories.ModuleProvider(app.remoteConfigProvider, app.userStorageProvider,
                        app.repositoryComponentProvider, app.subscriptionBillingApiProvider, 3).get()));
        // The note screen's presenter, as app.dailycheck2.ReminderManagerProvider's default kind builds
        // it (its prompt script: ModuleProvider 19; its note config: wiring3.ServiceFactory 21).
        notePresenterProvider = pd0.c_2.b(() -> {
            remoteconfig.RemoteConfig remoteConfig = app.remoteConfigProvider.get();
            co.sylavik.shared.ruleengine.EngineContext engineContext =
                    (co.sylavik.shared.ruleengine.EngineContext) app.engineContextProvider.get();
            text.TextFormatter formatter = app.keywordResolverProvider.get();
            return new app.note.presenter.HabitNotePresenter(app.reminderRepositoryProvider.get(),
                    app.itemRepositoryProvider.get(), app.userHabitRepositoryProvider.get(), app.analyticsProvider.get(),
                    new app.script.journal.JournalPromptScriptExecutor(remoteConfig, formatter, app.ruleEngineProvider.get(),
                            engineContext), app.clockProvider.get(), formatter, app.featureProvider.get(), remoteConfig,
                    new notes.NoteBuilder(remoteConfig, app.ruleEngineProvider.get(), engineContext, formatter),
                    new app.calreno.AnchoredNoteConfig(remoteConfig, app.jsonMapperProvider.get()));
        });
        // The habit form's presenter (create habit, create medication): app.content4.ServiceFactory 6
        // (the habits, the billing, the user storage, the remote config, the features).
        cardModule = pd0.c_2.b(new app.content4.ServiceFactory(app.itemRepositoryProvider,
                () -> app.billingManagerProvider.get(), () -> app.userStorageProvider.get(),
                () -> app.remoteConfigProvider.get(), () -> app.featureProvider.get(), 6));
        // The new-habit wizard's presenter (AlnoTraActivity; app.challenge3.AlnoTraPresenter, RuleEngineProvider's
        // kind 1), its slots in the presenter's order: the stores, the user, the challenges' config
        // (repository.ServiceFactory 4), the onboarding flag (the first challenge is saved while it is off),
        // the superpowers, the live challenges, the journey ritual factory (as the onboarding's end step
        // builds it), the deeplink handler (the app's launcher's), the progress dialog, the ritual config's
        // image check, the first track's saver and the purchase callback (as the onboarding builds them),
        // the hand-made live challenges, the strings and the rituals. Its step assets (the steps'
        // CallbackDispatcher 22): the user's account, the challenge pictures, the image cache and the
        // challenges' reminders; the welcome setting (read for a first or live challenge only: a joined
        // live challenge opens on its plan, ChallengePlanFragment) is a stored switch, on unless turned
        // off (no code names its key, so the name is ours).
        challengeBasePresenterProvider = () -> {
            UserStorage userStorage = app.userStorageProvider.get();
            app.storage.BooleanPreference onboardingCompleted = app.onboardingCompletedProvider.get();
            app.ritual4.JourneyRitualFactoryProvider journeyRitualFactory = createJourneyRitualFactory(userStorage, onboardingCompleted);
            return (app.challenge3.ChallengeBasePresenter) new app.interaction.work.RuleEngineProvider(
                    app.repositoryComponentProvider, () -> userStorage,
                    new app.repository.ServiceFactory(app.remoteConfigProvider, app.jsonMapperProvider, 4),
                    () -> onboardingCompleted, app.superPowerRepositoryProvider,
                    () -> AppComponentImpl.orNull(app.liveDravoVioManagerProvider), journeyRitualFactory::get,
                    () -> app.createDeeplinkLauncher().deeplinkTracker, app.challenge3.LoadingIndicator::new,
                    app.alnotra.listeners.ChallengeRitualConfigValidator::new,
                    () -> new onboarding4.FirstDravoVioSaver(userStorage,
                            new app.dailycheck2.RitualResolver(app.repositoryComponentProvider.get())),
                    () -> new onboarding3.PurchaseDependencies(onboardingCompleted, app.dravoVioSyncSchedulerProvider.get(),
                            app.billingClient.get()),
                    () -> new app.challenge3.ChallengeAssets((app.auth.UserAuthManager) app.authManagerProvider.get(),
                            app.challengePictureProvider.get(), new app.images.ImageCache(), new app.challenge3.OnboardingSettings(
                                    app.storageProvider.get().getBooleanPreference("challengeWelcomeEnabled", true)),
                            new app.challenge3.ChallengeReminderRepository(new challenges.config.ChallengeRemoteConfig(
                                    app.remoteConfigProvider.get(), app.jsonMapperProvider.get()))),
                    () -> app.repositoryComponentProvider.get().getChallengeStore(), app.stringProviderProvider,
                    app.ritualRepositoryProvider, 1).get();
        };

        // The ritual play screen's presenter (LorviTroPresenterImpl, app.callbacks4.AppComponentProvider) in
        // that factory's order: the stores, the reminders, the check-ins, the notifications, the UI
        // storage, the track syncs (SyncComponentFactory 0, as the app builds it), the features, the
        // content checker, the goal progress, the challenges
        // (FeedItemFinderFactory), the congrat content and skill progress above, the clock, the tracker,
        // its gate (the onboarding flag, as the complete-habit presenter's), the onboarding, the daily
        // coachings, the coaching configs (CoachingTimeFramesFactory), the rows (RitualPlayItemsBuilder), the
        // rewards, the notes (ServiceFactory3 10), the anchored notes and the rituals. No class gives the
        // sync controller's config (empty) or implements RemoteConfigStore (null, not handed on).
        // The ritual's alarms are rescheduled through the reminder manager (alarms.AlarmScheduler).
        rewardManagerProvider = pd0.c_2.b(rewards.RewardManager::new);
        Provider<remoteconfig.RemoteConfig> ritualConfig = app.remoteConfigProvider;
        app.modules.CoachingTimeFramesFactory ritualTimeFrames = createCoachingTimeFrames();
        alarmSchedulerProvider = () -> new alarms.AlarmScheduler(app.reminderManagerProvider.get());
        Provider<app.callbacks4.LorviTroPresenterImpl> ritualPresenter = () -> (app.callbacks4.LorviTroPresenterImpl) new app.callbacks4.AppComponentProvider(
                app.repositoryComponentProvider::get, app.reminderManagerProvider, app.checkInProcessorProvider,
                () -> (app.notifications2.NotificationCallback) app.notificationCallbackProvider.get(), app.uiStorageProvider,
                new app.sync3.SyncComponentFactory(app.operationSchedulerProvider, () -> null, () -> null,
                        () -> app.syncUseCaseCollectionProvider.get(), new app.factories.DataProviderFactory2(
                                app.eventCounterStorageProvider, app.clockProvider, 26),
                        () -> new app.features.FeatureFlags(app.preferencesProvider.get()),
                        () -> app.syncAllContentUseCaseProvider.get().syncTracker, app.sync3.SkillSyncStatus::new,
                        app.skill.SkillChallengeChecker::new, 0),
                app.featureProvider, () -> new app.dailycheck2.UserContentAvailabilityChecker(app.userHabitRepositoryProvider.get(),
                        app.goalRepositoryProvider.get(), app.currentDravoVioProvider.get()),
                () -> AppComponentImpl.orNull(app.goalProgressPresenterProvider),
                new app.factories.FeedItemFinderFactory(() -> new challenges.config.ChallengeRemoteConfig(ritualConfig.get(),
                        app.jsonMapperProvider.get())), congratContent, app.clockProvider, app.analyticsProvider,
                app.onboardingCompletedProvider, app.onboardingStateProvider,
                () -> createDailyCoachingItemFactory(ritualTimeFrames.get()),
                ritualTimeFrames, notification.RitualPlayItemsBuilder::new, rewardManagerProvider, rewards.RewardTracker::new,
                new app.factories.ServiceFactory3(app.featureProvider, () -> new notes.NoteBuilder(ritualConfig.get(),
                        app.ruleEngineProvider.get(), (co.sylavik.shared.ruleengine.EngineContext) app.engineContextProvider.get(),
                        app.keywordResolverProvider.get()), () -> new app.script.journal.JournalPromptScriptExecutor(ritualConfig.get(),
                        app.keywordResolverProvider.get(), app.ruleEngineProvider.get(),
                        (co.sylavik.shared.ruleengine.EngineContext) app.engineContextProvider.get()), app.clockProvider,
                        app.keywordResolverProvider, 10)::get,
                () -> new app.calreno.AnchoredNoteConfig(ritualConfig.get(), app.jsonMapperProvider.get()),
                () -> new rewards.SyncController(java.util.Optional::empty), () -> null, app.ritualRepositoryProvider,
                skillProgress).get();
        // Its members, read when a ritual starts playing (UseCaseTask 5): the habits to play, the
        // ritual's analytics and its alarms' rescheduling.
        lorviTroPresenterProvider = () -> {
            app.callbacks4.LorviTroPresenterImpl presenter = ritualPresenter.get();
            presenter.getHabitsForLorviTroUseCase = ritualPlaybackUseCase();
            presenter.ritualAnalytics = new app.ritualanalytics.RitualAnalytics(app.analyticsProvider.get());
            presenter.alarmScheduler = alarmSchedulerProvider.get();
            return presenter;
        };

        // Alarms, notifications and deeplinks.
        // The full-screen alarm's scheduler of habit events (it has no members yet).
        habitEventSchedulerProvider = pd0.c_2.b(alarm.HabitEventScheduler::new);
        // The share links' collaborators. The content generators, one per kind of shared content (the
        // skill track's as app.dailycheck2.PresenterProvider 1 builds it, over the challenge pictures, the
        // keyword resolver as the text formatter and the user, which a live challenge's share, whose data is
        // its skill track's (ShareDataGenerator), goes through too; the daily pledge's for the post details'
        // share; the circle's for its feed's invite; the daily coaching's for a share link naming one
        // (dailyCoachingId); the picture kind has none: no running screen asks for it);
        // the share data
        // (app.factories2.ProviderFactory 2: the remote config's share settings, the share images'
        // downloads, the stores, the live challenges, the generators, the language); the share URLs
        // (app.dailycheck.InteractionServiceFactory 0, with ShareTrackerLinkGeneratorImp's tracker links;
        // no class in the tree is a ShareLinkHelper, which only the dynamic links ask, so it is null) and
        // the links' shortener (app.wiring3.ServiceFactory 8, over the app's URL shortener).
        Provider<Object> shareImages = pd0.c_2.b(() -> new co.sylavik.app.deeplink.DeepLinkHandlerManagerImpl(
                app.fileStorageProvider.get(), app.sessionStoreProvider.get()));
        Provider<Object> shareContentGenerators = pd0.c_2.b(() -> {
            java.util.Map<co.sylavik.shared.config.share.model.ShareDataType, co.sylavik.shared.mvp.deeplink.share.ShareDeepLinkContentGenerator> generators =
                    new java.util.EnumMap<>(co.sylavik.shared.config.share.model.ShareDataType.class);
            co.sylavik.shared.mvp.deeplink.share.ShareDeepLinkContentGenerator skillTrackContent = (co.sylavik.shared.mvp.deeplink.share.ShareDeepLinkContentGenerator)
                    new app.dailycheck2.PresenterProvider(app.userStorageProvider, app.challengePictureProvider, app.keywordResolverProvider, 1).get();
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.SKILL_TRACK, skillTrackContent);
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.LIVE_CHALLENGE, skillTrackContent);
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.SKILL_LEVEL,
                    new co.sylavik.shared.mvp.deeplink.share.SkillLevelShareDeepLinkContentGenerator(app.keywordResolverProvider.get(), app.userStorageProvider.get()));
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.SKILL_GOAL,
                    new co.sylavik.shared.mvp.deeplink.share.SkillGoalShareDeepLinkContentGenerator(app.keywordResolverProvider.get(), app.userStorageProvider.get()));
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.URL,
                    new co.sylavik.shared.mvp.deeplink.share.UrlShareDeepLinkContentGenerator(app.keywordResolverProvider.get(), app.userStorageProvider.get()));
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.DAILY_PLEDGE,
                    new co.sylavik.shared.mvp.deeplink.share.DailyPledgeShareDeepLinkContentGenerator(app.keywordResolverProvider.get(), app.userStorageProvider.get()));
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.CIRCLE,
                    new co.sylavik.shared.mvp.deeplink.share.CircleShareDeepLinkContentGenerator(app.keywordResolverProvider.get(), app.userStorageProvider.get()));
            generators.put(co.sylavik.shared.config.share.model.ShareDataType.DAILY_COACHING,
                    new co.sylavik.shared.mvp.deeplink.share.DailyCoachingShareDeepLinkContentGenerator(app.keywordResolverProvider.get(), app.userStorageProvider.get()));
            return new co.sylavik.shared.mvp.deeplink.share.ShareDeeplinkRouter(generators);
        });
        Provider<Object> shareDataGenerator = pd0.c_2.b(new app.factories2.ProviderFactory(
                () -> new config.ConfigHolder(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()), shareImages,
                app.repositoryComponentProvider, () -> AppComponentImpl.orNull(app.liveDravoVioManagerProvider),
                shareContentGenerators, app.languageSelectorProvider, 2));
        Provider<Object> shareUrlGenerator = pd0.c_2.b(new app.dailycheck.InteractionServiceFactory(app.userRemoteApiProvider,
                app.userStorageProvider, shareImages, () -> null,
                () -> new co.sylavik.app.deeplink.share.ShareTrackerLinkGeneratorImp(app.userStorageProvider.get()),
                app.onboardingStateProvider, app.keywordResolverProvider, app.profilePictureStoreProvider, 0));
        Provider<Object> shareLinkShortener = pd0.c_2.b(new app.wiring3.ServiceFactory(shareDataGenerator,
                app.urlShortenerClientProvider, 8));
        // The link screen's presenter (app.dailycheck.SwitchingProvider 4): the share flow (the data's
        // own content generator, by its kind), the user, the analytics, the share data, the user API,
        // the share URLs, the shortener and the live skill tracks.
        deepLinkPresenterProvider = pd0.c_2.b(new app.dailycheck.SwitchingProvider(
                () -> (co.sylavik.shared.mvp.deeplink.share.ShareOptionHandler) data -> ((app.share4.ShareDataGenerator) shareDataGenerator.get())
                        .shareProviderFactory.getProvider(data.getType()).handle(data), app.userStorageProvider,
                app.analyticsProvider, shareDataGenerator, app.userRemoteApiProvider, shareUrlGenerator, shareLinkShortener,
                () -> AppComponentImpl.orNull(app.liveDravoVioManagerProvider), 4));
        // The share presenter of the wizard's hosted challenge screen (HostedChallengeCreatedFragment;
        // InteractionServiceProvider's default kind), over the share collaborators above: the share data,
        // the share helper, the analytics, the share URLs, the live challenges, the user and the shortener;
        // its two config slots are read by nothing (null).
        sharePresenterProvider = () -> (GenericSharePresenter) new app.interaction.work.InteractionServiceProvider(
                () -> null, () -> null, shareDataGenerator, app::shareHelper, app.analyticsProvider, shareUrlGenerator,
                () -> AppComponentImpl.orNull(app.liveDravoVioManagerProvider), app.userStorageProvider, shareLinkShortener,
                9).get();

        // Training, coaching, skill tracks, streaks and stats.
        // The training screen's program presenter (the trainings, their steps, the user, the
        // training downloads and the purchases); no factory in the tree builds it.
        programPresenterProvider = pd0.c_2.b(() -> new app.program.ProgramPresenterImpl(app.trainingStepRepositoryProvider.get(),
                app.habitStore2.get(), app.userStorageProvider.get(), app.trainingDownloadManagerProvider.get(),
                app.billingManagerProvider != null ? app.billingManagerProvider.get() : null));
        // The fast training grid's presenter (DomainProviderFactory 27): the stores, the training
        // options from the remote config, the sync helper.
        fastTrainingPresenterProvider = pd0.c_2.b(new app.factories.DomainProviderFactory(app.repositoryComponentProvider,
                app.trainingCategoryRepositoryProvider, app.syncHelperProvider, 27));
        // The coaching audio screen's presenter (app.coaching.presenter.DailyCoachingPresenterFactory;
        // which the coaching player above reads too): the stores, the coachings' store, the user, the
        // rituals, the clock, the features, the reminders, the coaching configs of the remote config
        // (CoachingTimeFramesFactory), the tracker, the completions (wiring3.ServiceFactory 16), the
        // series downloads, the strings, the coaching items and the UI storage. The progress is kept
        // (CoachingProgressStore, in the app's storage). The notification scheduler
        // (SyncComponentFactory 1: the coachings, the batch notifications (ComponentFactory 26), the
        // week positions, the notifications' content (CoachingNotificationContent: the coaching configs), the
        // scheduled notifications (repository.ServiceFactory 0), the features, the onboarding, the
        // clock, the coaching configs) and the congrat content (dailycheck2.PresenterProvider's
        // CongratDependencies: the rule engine, the remote config, the engine's context).
        app.modules.CoachingTimeFramesFactory coachingTimeFrames = createCoachingTimeFrames();
        Provider weekPositionStore = new app.services.factory.ServiceFactory(app.storageProvider, 24);
        Provider coachingScheduler = new app.sync3.SyncComponentFactory(app.coachingStoreProvider,
                new app.repository.ComponentFactory(app.operationSchedulerProvider, 26), weekPositionStore,
                () -> new app.coaching5.CoachingNotificationContent(coachingTimeFrames.get(), app.storageProvider.get(), app.clockProvider.get()),
                new app.repository.ServiceFactory(app.databaseProvider, app.clockProvider, 0), app.featureProvider,
                app.onboardingStateProvider, app.clockProvider, coachingTimeFrames, 1);
        Provider congratDependencies = new app.dailycheck2.PresenterProvider(app.ruleEngineProvider,
                app.remoteConfigProvider, app.engineContextProvider, 7);
        coachingPresenterProvider = pd0.c_2.b(new app.coaching.presenter.DailyCoachingPresenterFactory(
                (dagger.internal.Factory) () -> app.repositoryComponentProvider.get(), coachingScheduler, weekPositionStore, app.userStorageProvider,
                app.coachingStoreProvider,
                (dagger.internal.Factory) () -> new app.settings2.CoachingProgressStore(app.storageProvider.get(), true),
                app.ritualManagerProvider, app.clockProvider, congratDependencies, app.featureProvider, app.reminderManagerProvider,
                coachingTimeFrames, app::coachingTracker, new app.wiring3.ServiceFactory(
                        () -> app.repositoryComponentProvider.get().getCriterionDao(), app.analyticsProvider, 16),
                () -> AppComponentImpl.createDownloadManager(app), app.stringProviderProvider,
                () -> createDailyCoachingItemFactory(coachingTimeFrames.get()),
                app.uiStorageProvider));
        // The coaching series screen's presenter (circles2.ProviderSwitchFactory 1): the stores, the
        // training options, the user, the series downloads, the analytics, the series sync
        // (dailycheck.ModuleFactory 3: a series not stored is joined from the content API), the
        // strings, the remote config, the event counters, the clock and the network.
        garviDexPresenterProvider = pd0.c_2.b(new app.circles2.ProviderSwitchFactory(app.repositoryComponentProvider,
                app.trainingCategoryRepositoryProvider, app.userStorageProvider, () -> AppComponentImpl.createDownloadManager(app),
                app.analyticsProvider, new app.dailycheck.ModuleFactory(
                        () -> new app.garvidex.sync.GarviDexSyncMapper(app.fileStorageProvider.get(),
                                AppComponentImpl.orNull(app.contentRemoteApiProvider), app.garviDexDaoProvider.get(),
                                new app.features.FeatureFlags(app.preferencesProvider.get())),
                        () -> new app.garvidex.sync.GarviDexEntrySyncMapper(app.fileStorageProvider.get(),
                                AppComponentImpl.orNull(app.contentRemoteApiProvider), app.criterionDaoProvider.get()),
                        () -> new app.wiring2.ServicePair(AppComponentImpl.orNull(app.contentRemoteApiProvider),
                                app.languageSelectorProvider.get()),
                        app.syncHelperProvider, app.garviDexDaoProvider, app.criterionDaoProvider, 3),
                () -> null, app.stringProviderProvider, app.remoteConfigProvider, app.eventCounterStorageProvider,
                app.clockProvider, app.networkStatusWatcherProvider, 1));
        // Its ritual reminder (audio.CoachingAudioPresenter over the reminders) and its play control.
        coachingAudioPresenterProvider = () -> new audio.CoachingAudioPresenter(app.reminderManagerProvider.get(),
                (app.dailycheck2.RitualManager) app.ritualManagerProvider.get());
        audioPlayerControllerProvider = pd0.c_2.b(audio.AudioPlayerController::new);
        // The coaching screens hold a media session helper (a type with no members yet).
        mediaSessionHelperProvider = media.MediaSessionHelper::new;
        // The coaching video screen's presenter (a type with no members yet).
        coachingVideoPresenterProvider = CoachingVideoPresenter::new;
        // The skill screen's presenter (the skill's levels, their goals and the current skill);
        // its today sections (ServiceFactory 26) read the Today plan manager.
        remoteActionPresenterProvider = pd0.c_2.b(() -> new app.sync4.ProfileSyncPresenter(
                app.dravoVioRepositoryProvider.get(), app.goalRepositoryProvider.get(), app.challengeRepositoryProvider.get(),
                app.uiStorageProvider.get(), app.ritualRepositoryProvider.get(),
                (app.today.sections.SectionSource) new app.services.factory.ServiceFactory(
                        () -> app.todayPlanManagerProvider != null ? app.todayPlanManagerProvider.get() : null, 26).get()));
        coachingDrawerProvider = pd0.c_2.b(coaching.CoachingDrawer::new);
        // A ritual's stats (DataProviderFactory 14), shared by the congrat scenes' quote sharing.
        Provider ritualStatsUseCase = pd0.c_2.b(new app.factories.DataProviderFactory(app.repositoryComponentProvider,
                pd0.c_2.b(dates.DateHelper::new), app.clockProvider, 14));
        // The congrat and reinforce scenes' presenter; its screens are resolved with the app's
        // text formatter.
        scenePresenterProvider = pd0.c_2.b(() -> new app.congrat.scenes.ScenePresenterImpl(app.analyticsProvider.get(),
                app.networkStatusWatcherProvider.get(), new app.congrat.scenes.ShareQuoteDependencies(
                        app.networkStatusWatcherProvider.get(), app.storeProvider.get(), app.ritualRepositoryProvider.get(),
                        (ritual.progress.GetRitualStatsUseCase) ritualStatsUseCase.get(), app.userStorageProvider.get()),
                app.featureProvider.get(), new app.congrat.scenes.ScreenResolver(app.keywordResolverProvider.get())));
        // The skill track list's presenter (ProviderSwitchFactory's default kind; DravoVioListPresenterFactory
        // above throws): its items (ModuleFactory 1) from the stored tracks, the list's and the
        // onboarding's track configs from the remote config; the track sync use case (opening a
        // track downloads it). The items' track lookup has no
        // SkillTrackService (nothing builds it; only the lookup's started-tracks check reads it).
        dravoVioListPresenterProvider = pd0.c_2.b(() -> (app.dravovio.list.DravoVioListPresenterBase) new app.circles2.ProviderSwitchFactory(
                new app.dailycheck.ModuleFactory(app.challengeRepositoryProvider,
                        () -> new app.skill.DravoVioLookup(app.challengeRepositoryProvider.get(), null),
                        new app.wiring3.ServiceFactory(app.remoteConfigProvider, app.jsonMapperProvider, 23), app.analyticsProvider,
                        () -> new app.dravovio.config.OnboardingSkillTracksRemoteConfig(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                        app.ritualRepositoryProvider, 1),
                new app.wiring3.ServiceFactory(app.remoteConfigProvider, app.jsonMapperProvider, 23), app.repositoryComponentProvider,
                () -> AppComponentImpl.orNull(app.syncDravoVioUseCaseProvider), app.userStorageProvider,
                () -> SchedulerProvider.InstanceHolder.INSTANCE, () -> AppComponentImpl.orNull(app.billingManagerProvider),
                app.featureProvider, app.uiStorageProvider, app.clockProvider, app.ritualRepositoryProvider,
                new app.factories.SkillLevelActivatorFactory(app.goalRepositoryProvider, app.clockProvider), 2).get());
        // The skill level screen's motivator and reminder pages (app.skill3.SkillLevelStore,
        // app.skill3.SkillLevelPresenter2): the levels' store, the level completer (as the track start
        // builds it) and the skill progress (wiring ProviderFactory 7 over the level activator).
        Provider<app.skill.SkillLevelCompleter> levelCompleter = () -> new app.skill.SkillLevelCompleter(
                app.goalRepositoryProvider.get(), new app.skill.SkillGoalUnlocker(), app.clockProvider.get());
        Provider skillProgressUpdater = new app.wiring.ProviderFactory(app.goalRepositoryProvider,
                new app.factories.SkillLevelActivatorFactory(app.goalRepositoryProvider, app.clockProvider), 7);
        motivatorPresenterProvider = pd0.c_2.b(() -> new app.skill3.SkillLevelStore(app.goalRepositoryProvider.get(),
                app.analyticsProvider.get(), levelCompleter.get(), (app.skill.SkillProgressUpdater) skillProgressUpdater.get()));
        reminderPresenterProvider = pd0.c_2.b(() -> new app.skill3.SkillLevelPresenter2(app.goalRepositoryProvider.get(),
                app.reminderManagerProvider.get(), (app.notifications2.NotificationCallback) app.notificationCallbackProvider.get(),
                app.alarmRepositoryProvider.get(), levelCompleter.get(), (app.skill.SkillProgressUpdater) skillProgressUpdater.get()));
        // The skill level presenter (app.skill3.DashboardPresenter, RuleEngineProvider's default kind),
        // which the content pages (ContentContractManager) share: the stores, the reminders, the rituals'
        // resolver, the notifications, the track cleaner, the level completer and skill progress above,
        // the skill unlocks (repository.ComponentFactory 15, coaching2.ServiceProvider 9 over the tracks
        // of ServiceProvider 10) and, as a member, the goal habits' stats.
        skillLevelPresenterProvider = pd0.c_2.b(() -> {
            app.skill3.DashboardPresenter presenter = (app.skill3.DashboardPresenter) new app.interaction.work.RuleEngineProvider(
                    app.goalRepositoryProvider, app.alarmRepositoryProvider, app.reminderManagerProvider, app.ritualManagerProvider,
                    app.ritualRepositoryProvider, () -> new app.dailycheck2.RitualResolver(app.repositoryComponentProvider.get()),
                    app.notificationCallbackProvider, app.userStorageProvider, app.featureProvider, app.clockProvider,
                    app.ritualRepositoryProvider, () -> new app.skill.DravoVioCleaner(app.skillRepositoryProvider.get()),
                    levelCompleter, skillProgressUpdater, new app.repository.ComponentFactory(app.repositoryComponentProvider, 15),
                    () -> new app.coaching2.ServiceProvider(pd0.c_2.b(new app.coaching2.ServiceProvider(
                            () -> AppComponentImpl.orNull(app.contentRemoteApiProvider), app.analyticsProvider, 10)),
                            () -> new app.skill.SkillLevelSeenMarker(app.goalRepositoryProvider.get()), 9).get(), 2).get();
            presenter.habitStats = app.skillGoalHabitStatRepositoryProvider.get();
            return presenter;
        });
        profileProvider = skillLevelPresenterProvider;
        // The goal accept dialog's presenter of the content and goal pages (repository.ServiceFactory 27,
        // SyncTaskHandler): finds an accepted goal's ritual and its habits there for the view.
        alarmProvider = dataChangeHandlerProvider = pd0.c_2.b(new app.repository.ServiceFactory(app.repositoryComponentProvider,
                app.featureProvider, 27));
        // The goal page's presenter (GoalFragment, app.goals.GoalPresenter): the skill level presenter's
        // stores, resolvers and unlocks as above, the goal habits' stats and, as members, where the level is
        // marked read, the ritual's habits and the tracker.
        goalPresenterProvider = pd0.c_2.b(() -> {
            app.goals.GoalPresenter presenter = new app.goals.GoalPresenter(app.goalRepositoryProvider.get(),
                    app.alarmRepositoryProvider.get(), app.reminderManagerProvider.get(), (app.dailycheck2.RitualManager) app.ritualManagerProvider.get(),
                    new app.dailycheck2.RitualResolver(app.repositoryComponentProvider.get()), app.userStorageProvider.get(),
                    app.clockProvider.get(), app.ritualRepositoryProvider.get(),
                    new app.skill.DravoVioCleaner(app.skillRepositoryProvider.get()),
                    (app.skill.SkillGoalDropper) new app.repository.ComponentFactory(app.repositoryComponentProvider, 15).get(),
                    (app.skill.SkillUnlocker) new app.coaching2.ServiceProvider(pd0.c_2.b(() -> app.createDravoVioObservable()),
                            () -> new app.skill.SkillLevelSeenMarker(app.goalRepositoryProvider.get()), 9).get(),
                    app.skillGoalHabitStatRepositoryProvider.get());
            presenter.skillLevelRepository = app.goalRepositoryProvider.get();
            presenter.userHabitRepository = app.userHabitRepositoryProvider.get();
            presenter.eventTracker = app.analyticsProvider.get();
            // An accepted goal starts as the skill level presenter's start does (SkillProgressUpdater).
            presenter.goalStarter = (app.skill.SkillProgressUpdater) skillProgressUpdater.get();
            // Its skip (MultiTask 24 over a SkillLevelDetailPresenter): the current track and level, the
            // goal habits' stats, the skip counts in the app's storage, the track's next skill. No code or
            // config gives the skip dialog's count of goals a journey may skip: 3, as the dialog's and the
            // skip check's (UseCaseTask) comments have it.
            presenter.skipper = new app.skill3.SkillLevelDetailPresenter(new app.progress.DravoVioProgress(
                    app.ritualRepositoryProvider.get(), app.userStorageProvider.get()), new app.skill.DravoVioDependencies(
                    app.repositoryComponentProvider.get(), app.clockProvider.get(), levelCompleter.get(), app.analyticsProvider.get()),
                    new app.dailycheck2.UserSettingsHolder(app.storageProvider.get()),
                    new app.skill3.NextSkillLevelChecker(app.dravoVioRepositoryProvider.get(), app.ritualRepositoryProvider.get()));
            presenter.maxSkipCount = 3;
            // The skip check (UseCaseTask 6): the "skip_goal" switch, the current track (its id in the
            // rituals' store), the tracks and the skip counts the skip keeps.
            presenter.remoteConfig = app.remoteConfigProvider.get();
            presenter.dravoVioStorage = app.ritualRepositoryProvider.get();
            presenter.dravovioRepository = app.challengeRepositoryProvider.get();
            presenter.userSettings = new app.dailycheck2.UserSettingsHolder(app.storageProvider.get());
            return presenter;
        });
        // The JOURNEY tab's progress presenter as CoreFeatureFactory 6 builds it: the current track (its
        // lookup reads the id from the rituals' store), its skills, levels and progress from the stores,
        // the flags and the user; the other track's
        // source is app.dailycheck.SingletonProvider's (none pending).
        journeyProgressPresenterProvider = () -> (app.journey.JourneyProgressPresenter) new app.factories.CoreFeatureFactory(
                () -> {
                    app.skill.DravoVioLookup lookup = new app.skill.DravoVioLookup(app.challengeRepositoryProvider.get(), null);
                    lookup.dravoVioStorage = app.ritualRepositoryProvider.get();
                    return lookup;
                },
                app.dravoVioRepositoryProvider, app.goalRepositoryProvider, app.challengeRepositoryProvider,
                app.featureProvider, new app.dailycheck.SingletonProvider(),
                app.userStorageProvider, 6).get();
        // Its congrat presenter is the complete-habit presenter its view manager holds (CongratFactory 20,
        // which only this page reads, builds nothing).
        congratPresenterProvider = completeHabitPresenterProvider;

        // Challenges, circles and the journal.
        initializeSocialProviders();

        // Settings, profile, purchases, backup and restore.
        // The settings' sphere tab (SettingsSphereFragment): backup and restore, the subscription
        // (InteractionServiceFactory 4, HabitSyncPresenter): the backups on the backend (ModuleProvider 6 over
        // the local source app.backup.ProviderFactory builds), the daily backup and the settings' rows; its switch is the rows' habit heads
        // (floating_notification).
        presenterProvider = pd0.c_2.b(() -> (app.settings2.SettingsPresenter2) new app.dailycheck.InteractionServiceFactory(
                () -> app.authManagerProvider.get(), new app.factories.ModuleProvider(
                        () -> new app.backup.BackupLocalSource(), app.userRemoteApiProvider,
                        () -> new app.photoupload.PhotoUploadApiImpl(app.backendClientProvider.get()),
                        app.onboardingStateProvider, 6),
                app.backupManagerProvider, app.userStorageProvider, app::createDeeplinkLauncher, app.analyticsProvider,
                () -> app.settingsRepositoryProvider.get(),
                () -> app.storageProvider.get().getBooleanPreference("floating_notification", true), 4).get());
        // The settings screen's presenter (SettingsFragment; TrainingPresenterFactory 3 above has no
        // case): the settings' rows and toggles. Its sound and vibration switches are the rows'
        // sound_effects (the SOUND_EFFECT row's) and alarm_vibrate; no recipe in the tree names the
        // night mode, snooze, reminder and daily ones' keys, so they are named after the switches.
        settingsPresenterProvider = pd0.c_2.b(() -> {
            app.storage.Storage storage = app.storageProvider.get();
            return new app.settings2.SettingsScreenPresenter(app.userStorageProvider.get(),
                    (UserAuthManager) app.authManagerProvider.get(), app.analyticsProvider.get(),
                    storage.getBooleanPreference("daily_enabled", true), storage.getBooleanPreference("night_mode", false),
                    storage.getBooleanPreference("reminder_enabled", true), storage.getBooleanPreference("snooze_enabled", true),
                    storage.getBooleanPreference("alarm_vibrate", true), storage.getBooleanPreference("sound_effects", true),
                    new app.cache.CacheCleaner(new app.cache.Cache<>(), new app.cache.Cache<>()),
                    (app.settings2.SettingsItemMapper) app.settingsRepositoryProvider.get(), app.backupManagerProvider.get());
        });
        webViewHelperProvider = pd0.c_2.b(webview.WebViewHelper::new);
        // The edit-profile screen's presenter (ServiceFactory3 11): the profile picture, the user's
        // backend API and storage, the auth and the features.
        profilePresenterProvider = pd0.c_2.b(() -> (app.profile2.BaseProfilePresenter) new app.factories.ServiceFactory3(
                app.profilePictureStoreProvider, app.userRemoteApiProvider, app.userStorageProvider, app.authManagerProvider,
                app.featureProvider, 11).get());
        // The congrats layer scene's presenter (app.wiring3.ServiceFactory 7): its generated images are
        // written to the app's file storage, where SceneImageFileNameProvider names them.
        Provider<Object> sceneImageNames = () -> new app.scene.SceneImageFileNameProvider(app.fileStorageProvider.get());
        congratsPresenterProvider = pd0.c_2.b(new app.wiring3.ServiceFactory(() -> new app.pairs2.ContentPair(
                app.fileStorageProvider.get(), (app.scene.SceneImageFileNameProvider) sceneImageNames.get()), sceneImageNames, 7));
        // The pay web screen (app.dailycheck.InteractionServiceFactory 3); its key generator
        // (DomainProviderFactory 26) has no Hasher: no class in the tree implements one.
        payWebPresenterProvider = pd0.c_2.b(new app.dailycheck.InteractionServiceFactory(app.remoteConfigProvider,
                app.onboardingStateProvider, app.userStorageProvider, app.backendFunctionsApiProvider,
                () -> app.authManagerProvider.get(), new app.factories.DomainProviderFactory(app.onboardingStateProvider,
                        app.userStorageProvider, () -> null, 26),
                app.operationSchedulerProvider, app.billingManagerProvider, 3));
        // The survey screen's presenter (RemoteComponentProvider's default kind, SurveyPresenter): the
        // surveys of the remote config, the onboarding's step finder and rule engine wrapper
        // (content4.ServiceFactory 1 over the onboarding's verifier, its step state of
        // wiring3.ServiceFactory 22 and the random providers of PairSwitchProvider 13, as the
        // onboarding screen's presenter takes them), the content store, the surveys' results, the
        // user storage, the texts, the analytics, the onboarding state and the pick-interest store.
        surveyPresenterProvider = pd0.c_2.b(() -> {
            Provider<Object> stateStore = pd0.c_2.b(new app.wiring3.ServiceFactory(app.experimentStorageProvider,
                    app.userStorageProvider, 22));
            Provider<Object> liveDravoVioManager = () -> AppComponentImpl.orNull(app.liveDravoVioManagerProvider);
            Provider<Object> stepFinder = pd0.c_2.b(onboarding4.OnboardingStepFinder::new);
            return (BaseSurveyPresenter) new co.sylavik.shared.data.source.remote.RemoteComponentProvider(
                    () -> new app.services.ServiceDependencies(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                    stepFinder, new app.content4.ServiceFactory(app.ruleEngineProvider,
                            () -> new onboarding4.AlnoTraVerifier(new onboarding4.AlnoTraDependencies(
                                    app.userStorageProvider.get(), (solnezo.LiveDravoVioManager) liveDravoVioManager.get(),
                                    null, app.analyticsProvider.get())),
                            () -> new app.factories.PairSwitchProvider(stateStore, liveDravoVioManager, 13).get(), stateStore, stepFinder, 1),
                    app.storeProvider, () -> new results.ResultStore(app.userStorageProvider.get()),
                    app.userStorageProvider, app.keywordResolverProvider, app.analyticsProvider, app.onboardingStateProvider,
                    () -> new store.StoreHolder(app.userStorageProvider.get()), 5).get();
        });

        // The rule engine, in-app messages, sync and background operations.
    }

    /**
     * The providers of the challenges, the circles and the journal (outside initializeActivityProviders,
     * whose local "app" hides the app.* packages).
     */
    private void initializeSocialProviders() {
        // The challenge list's use case as content4.ServiceFactory.create builds it: the list config
        // (ProviderFactory 4), the challenges' progress, the live challenges, the feature flags over
        // the challenges config (repository.ServiceFactory 4) and the status checker (ComponentFactory 20).
        getChallengeListUseCaseProvider = pd0.c_2.b(app.content4.ServiceFactory.create(
                new app.wiring.ProviderFactory(appComponent.remoteConfigProvider, appComponent.jsonMapperProvider, 4),
                appComponent.challengeApiProvider, appComponent.manualSolneZoRepositoryProvider,
                new app.purchase.FeatureFlagsProvider(appComponent.preferencesProvider,
                        new app.repository.ServiceFactory(appComponent.remoteConfigProvider, appComponent.jsonMapperProvider, 4)),
                new app.repository.ComponentFactory(appComponent.repositoryComponentProvider, 20)));
        // No class in the tree implements app.paywall.Paywall and nothing switches the list's paywall
        // on: the list loads (the challenges tab itself shows only under the "challenges" feature).
        challengeListPresenterProvider = pd0.c_2.b(() -> new app.challenge2.ChallengeListPresenter(
                appComponent.featureProvider.get(), null, getChallengeListUseCaseProvider.get(), false));
        // The journal screen's (JournalFragment) date labels: the formatter the editor's helper has.
        journalDateFormatterProvider = this::createDateTimeLabelFormatter;
        // The journal editor's tutorial host: the steps' handler as ModuleProvider 12 builds it (the
        // registry of ModuleProvider 13 over the remote config's steps, the done steps' store and the
        // deeplink scripts' manager as DeepLinkScriptContentManagerFactory builds it). No class in the
        // tree implements FeatureToggle: the toggle is on, and only the steps the config names run.
        journalTutorialPresenterProvider = () -> new app.today.CongratsPresenter(
                (app.today.TutorialStepHandler) new app.factories.ModuleProvider(
                        new app.factories.ModuleProvider(
                                () -> new tutorialconfig.TutorialConfigDependencies(appComponent.remoteConfigProvider.get(),
                                        appComponent.jsonMapperProvider.get()),
                                () -> new app.today.ShapeTutorialStore(appComponent.storageProviderProvider.get(),
                                        appComponent.ruleEngineProvider.get()),
                                tutorialconfig.TutorialStepMapper::new, appComponent.storageProvider, 13),
                        () -> new app.tutorial.TutorialStore(appComponent.storageProviderProvider.get()),
                        new app.modules.DeepLinkScriptContentManagerFactory(appComponent.ruleEngineProvider,
                                appComponent.remoteConfigProvider,
                                () -> (co.sylavik.shared.ruleengine.EngineContext) appComponent.engineContextProvider.get(),
                                appComponent.keywordResolverProvider),
                        appComponent.clockProvider, 12).get(),
                appComponent.createDeeplinkLauncher(), () -> true);
        // The challenges' share config (SecondaryServiceFactory 5), which the challenge intro, the live
        // feeds' members and Today's editorial cards read.
        shareLookupProvider = pd0.c_2.b(new app.factories.SecondaryServiceFactory(appComponent.remoteConfigProvider,
                appComponent.jsonMapperProvider, appComponent.challengePictureProvider, appComponent.userManagerProvider, 5));
        // The challenge intro's presenter (ChallengeIntroPresenter_Factory's arguments, each built by
        // its factory): the stores, the challenges config's finder
        // (MiscProviderFactory 25 over repository.ServiceFactory 4), the live challenges, the goal
        // stats holder (ComponentProvider 14), the challenge pictures, the share config
        // (SecondaryServiceFactory 5) and its holder, the status checker (ComponentFactory 20), the
        // challenge sync (ProviderFactory 18, over the skill track sync), the deeplink launcher, the rituals
        // and the weekly challenges' use case (the live challenges' own).
        challengeLivePresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            app.challenge.share.ShareLookup shareLookup = (app.challenge.share.ShareLookup) shareLookupProvider.get();
            return new app.challenge3.ChallengeIntroPresenter(app.repositoryComponentProvider.get(),
                    app.userStorageProvider.get(),
                    (feed.FeedItemFinder) new app.factories.MiscProviderFactory(new app.repository.ServiceFactory(
                            app.remoteConfigProvider, app.jsonMapperProvider, 4), 25).get(),
                    app.analyticsProvider.get(), app.liveDravoVioManagerProvider.get(),
                    (app.dailycheck2.ConfigHolder) new app.congrat.scenes.ComponentProvider(
                            () -> app.repositoryComponentProvider.get().getSkillGoalHabitStatRepository(), 14).get(),
                    app.clockProvider.get(), app.challengePictureProvider.get(), shareLookup,
                    (app.challenge2.ChallengeStatusChecker) new app.repository.ComponentFactory(
                            app.repositoryComponentProvider, 20).get(),
                    (app.challenge2.ChallengeDependencies) new app.wiring.ProviderFactory(
                            app.repositoryComponentProvider, app.syncDravoVioUseCaseProvider, 18).get(),
                    new app.challenge3.ChallengeHolder(shareLookup), app.featureProvider.get(),
                    app.createDeeplinkLauncher(), app.ritualRepositoryProvider.get(),
                    ((solnezo.LiveDravoVioManagerImpl) app.liveDravoVioManagerProvider.get()).findWeeklyChallenge);
        };
        // The new track's screen the intro hands a hosted track on to (a type with no members yet).
        newDravoVioPresenterProvider = newskilltrack.NewDravoVioPresenter::new;
        // A ritual's habits' success rates over a stat period (GalnoLiaFragment's
        // UnlockPresenterImpl): the rituals and their stats.
        unlockPresenterProvider = () -> new app.unlock.UnlockPresenterImpl(appComponent.ritualRepositoryProvider.get(),
                (app.repository.RitualStatsRecorder) appComponent.ritualStatsRecorderProvider.get());
        // A circle's feed (CircleFeedPresenter, with the arguments of
        // CircleFeedPresenterFactory): the feeds' posts (PostRepository over the FeedService), the
        // circles and their stored parts (CirclesRepositoryImpl's api, local store and join mapper), the
        // join use case (CircleModuleFactory 0, its circle sync ProviderFactory 0 over the joined
        // circles' sync, ComponentProvider 4), the feed's sorting chains (app.circles.di.CircleFeedFactory), the setup
        // wizard's repository, the joined circles and their topics' updater (ManagerFactory 19 over
        // the live challenges' topics), the deeplink scripts and the circles' list config.
        circleFeedPresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) app.circlesApiProvider.get();
            Provider<Object> joinCircle = createCircleJoin(app, circles);
            app.wiring.TopicSubscriptionUpdater topicsUpdater = createTopicsUpdater(app, circles);
            tn.PledgeMapper pledgeMapper = new tn.PledgeMapper();
            return new actions.CircleFeedPresenter(new posts.PostRepository(app.feedServiceProvider.get()),
                    app.analyticsProvider.get(), circles, app.feedApiProvider.get(),
                    (app.wiring.JoinInputs) new app.repository.ComponentFactory(joinCircle, 6).get(),
                    new app.providers.CircleJoinFacadeFactory((Provider) joinCircle).get(),
                    createCircleFeedSelector(app, pledgeMapper),
                    new torsabex.TorsaBexRepository(app.userStorageProvider.get(), app.uiStorageProvider.get(),
                            circles, app.feedApiProvider.get(), new torsabex.TorsaBexWizardFlowMapper(
                                    new circleconfig.TorsaBexWizardConfigSource(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                                    circles.mapper), torsabex.TorsaBexRulesProvider.TorsaBexRulesSingletonHolder.INSTANCE.get()),
                    new app.wiring.CircleJoinDependencies(circles.membershipSource, circles, topicsUpdater, app.analyticsProvider.get()),
                    (onboarding2.OnboardingPrefs) new app.services.factory.ServiceFactory(app.storageProviderProvider, 11).get(),
                    circles.membershipSource, topicsUpdater, (UserAuthManager) app.authManagerProvider.get(), pledgeMapper,
                    app.featureProvider.get(), new app.modules.DeepLinkScriptContentManagerFactory(app.ruleEngineProvider,
                            app.remoteConfigProvider, () -> (co.sylavik.shared.ruleengine.EngineContext) app.engineContextProvider.get(),
                            app.keywordResolverProvider).get(),
                    app.clockProvider.get(), new app.cache.CircleCache(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                    app.userStorageProvider.get(),
                    torsabex.TorsaBexRulesProvider.TorsaBexRulesSingletonHolder.INSTANCE.get(), app.createDeeplinkLauncher(),
                    new config.CircleConfigRepository(new config.CircleConfigSource(circles.remoteApi, circles.localStore.store)));
        };
        // The aggregated circles feed (AggregatedFeedPresenter, with the arguments of
        // UserNamespaceProvider's default case): the parts the circle feed's presenter above takes, the
        // joined circles' state (DependencyFactory's CircleStateHolder).
        circlesFeedPresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) app.circlesApiProvider.get();
            app.wiring.TopicSubscriptionUpdater topicsUpdater = createTopicsUpdater(app, circles);
            tn.PledgeMapper pledgeMapper = new tn.PledgeMapper();
            return new actions.AggregatedFeedPresenter(new posts.PostRepository(app.feedServiceProvider.get()),
                    app.analyticsProvider.get(), circles, app.feedApiProvider.get(), circles.membershipSource,
                    createCircleFeedSelector(app, pledgeMapper),
                    app.createDeeplinkLauncher(), (UserAuthManager) app.authManagerProvider.get(), pledgeMapper,
                    new app.modules.DeepLinkScriptContentManagerFactory(app.ruleEngineProvider,
                            app.remoteConfigProvider, () -> (co.sylavik.shared.ruleengine.EngineContext) app.engineContextProvider.get(),
                            app.keywordResolverProvider).get(),
                    app.clockProvider.get(), app.featureProvider.get(), new app.cache.CircleCache(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                    new app.wiring.CircleStateHolder(circles.membershipSource, topicsUpdater, app.feedApiProvider.get()));
        };
        // A live challenge's feed (the main tabs' DISCUSSION tab, PostListFragment): feed3.FeedPresenter with
        // the fourteen arguments of ViewModelFactory's default case, the parts the circle
        // feed's presenter takes where they are the same (its posts mapped by the feeds' post mapper); its
        // skill track observable is given the current track's id and the stored tracks; the post list's
        // sorting is the circles' first and last steps around the moderator post's pin
        // (MiscProviderFactory's default case).
        feedPresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            tn.PledgeMapper pledgeMapper = new tn.PledgeMapper();
            return (feed3.FeedPresenter) new app.factories.ViewModelFactory(() -> new posts.PostRepository(app.feedServiceProvider.get(),
                    ((app.feed4.CirclesFeedRepository) app.feedApiProvider.get()).mapper),
                    () -> app.createDravoVioObservable(),
                    app.liveDravoVioManagerProvider, app.analyticsProvider,
                    () -> new app.wiring3.FeedSortingStrategy(new app.wiring3.FeedStrategyStep[] {
                            createPostAttachmentResolver(app, pledgeMapper),
                            (app.wiring3.FeedModeratorPinner) new app.factories.MiscProviderFactory(app.featureProvider, 29).get(),
                            new app.wiring3.PostAttachmentRefresher(pledgeMapper, app.userStorageProvider.get())}),
                    app.profilePictureStoreProvider,
                    () -> ((solnezo.LiveDravoVioManagerImpl) app.liveDravoVioManagerProvider.get()).notificationIds,
                    this::createLoadMembersUseCase, app.authManagerProvider, () -> pledgeMapper,
                    () -> new challenges.config.ChallengeRemoteConfig(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                    app.clockProvider, app.userStorageProvider, app::createDeeplinkLauncher, 1).get();
        };
        // A post's details (PostDetailsPresenter): the feeds' posts (a
        // live feed's post mapped by the feeds' post mapper), the user, the skill tracks (the observable
        // over the content api, when one is bound, given the current track and the stored tracks), the
        // profile picture, the live challenges, the attachments' resolver, the circles and their feeds,
        // the user's auth (and the menu's holder, ComponentFactory 10).
        postDetailsPresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            tn.PledgeMapper pledgeMapper = new tn.PledgeMapper();
            return new app.postdetails.PostDetailsPresenter(new posts.PostRepository(app.feedServiceProvider.get(),
                    ((app.feed4.CirclesFeedRepository) app.feedApiProvider.get()).mapper),
                    app.userStorageProvider.get(),
                    app.createDravoVioObservable(),
                    app.analyticsProvider.get(), app.profilePictureStoreProvider.get(), app.liveDravoVioManagerProvider.get(),
                    createPostAttachmentResolver(app, pledgeMapper),
                    app.circlesApiProvider.get(), app.feedApiProvider.get(), (UserAuthManager) app.authManagerProvider.get(),
                    app.clockProvider.get(), pledgeMapper, app.featureProvider.get(),
                    (app.postdetails.PostDetailsHolder) new app.repository.ComponentFactory(app.authManagerProvider, 10).get(),
                    app.createDeeplinkLauncher());
        };
        // A feed's member list (FeedMemberListActivity): the live challenges, their storage, the
        // feeds' backend and the user.
        memberListProvider = () -> new app.members.MemberListPresenter(appComponent.liveDravoVioManagerProvider.get(),
                new solnezo.SolneZoStorage(appComponent.storageProvider.get()),
                new app.feedrepository.FeedRepository(appComponent.feedServiceProvider.get()),
                appComponent.userStorageProvider.get());
        // The post composer's presenter (AppNamespaceProvider's presenter branch, its 18 providers in
        // order): the circles, the skill tracks (the current track's observable), the profile picture,
        // the feeds' posts, the create-post use case (the join of CircleModuleFactory 0 with the
        // circle sync of ProviderFactory 0, the post upload over DataProviderFactory 2's FeedApi),
        // the posts' dependencies, the user's auth, the config, analytics, the text formatter, the
        // live challenges and the broadcast's dependencies (ModuleProvider 8). No class implements
        // AvatarConfigProvider (the avatar resolver) and nothing builds the sync manager: null.
        createPostPresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) app.circlesApiProvider.get();
            Provider<Object> onboardingPrefs = new app.services.factory.ServiceFactory(app.storageProviderProvider, 11);
            Provider<Object> joinCircle = createCircleJoin(app, circles);
            Provider<Object> dravoVio = () -> app.createDravoVioObservable();
            Provider<Object> useCase = () -> new circles5.CreatePostUseCase(circles, app.feedApiProvider.get(),
                    new app.upload.PhotoUploader(new app.upload.PostUploader((app.continuations.FeedApi) new app.factories.DataProviderFactory(
                            app.contextProvider, () -> new co.sylavik.app.data.source.remote.feed.FeedBackendServiceImpl(app.backendClientProvider.get()),
                            () -> new app.photoupload.PhotoUploadApiImpl(app.backendClientProvider.get()), 2).get())),
                    app.analyticsProvider.get(), (app.wiring.JoinInputs) new app.repository.ComponentFactory(joinCircle, 6).get(),
                    (onboarding2.OnboardingPrefs) onboardingPrefs.get());
            return (createpost.BaseCreatePostPresenter) new app.interaction.work.AppNamespaceProvider(() -> circles, dravoVio,
                    () -> null, app.profilePictureStoreProvider, app.feedApiProvider, useCase,
                    () -> new app.post.PostDependencies(new posts.PostRepository(app.feedServiceProvider.get()), app.analyticsProvider.get(),
                            (app.skill.DravoVioObservable) dravoVio.get(), app.liveDravoVioManagerProvider.get()),
                    () -> null, app.authManagerProvider, app.remoteConfigProvider, app.analyticsProvider, app.keywordResolverProvider,
                    () -> null, app.liveDravoVioManagerProvider, new app.factories.ModuleProvider(app.clockProvider, app.userStorageProvider,
                            onboardingPrefs, () -> new solnezo.SolneZoStorage(app.storageProvider.get()), 8),
                    () -> new app.pagecache.PageCache(1), () -> new app.circles.FeedStore(), () -> null, 1).get();
        };

        // The skill track screen's presenter (DravoVioActivity, skilltrackmvp.DravoVioPresenter; the
        // SkillTrackPresenterFactory bound above builds none): the stored tracks.
        dravoVioPresenterProvider = pd0.c_2.b(() -> new skilltrackmvp.DravoVioPresenter(appComponent.skillRepositoryProvider.get()));
        // Its end screen's presenter (DravoVioEndFragment; ComponentFactory 23, TaskLoader over the
        // challenges) and the completed challenge's (ChallengeCompletedFragment; ModuleProvider 15).
        dravoVioEndPresenterProvider = pd0.c_2.b(new app.repository.ComponentFactory(appComponent.challengeRepositoryProvider, 23));
        challengePresenterProvider = pd0.c_2.b(new app.factories.ModuleProvider(appComponent.challengeRepositoryProvider,
                appComponent.dravoVioRepositoryProvider, appComponent.goalRepositoryProvider, appComponent.userStorageProvider, 15));
        // The circle setup wizard's presenter (TorsaBexWizardActivity; circles.create.PresenterProvider 0):
        // the features, the UI storage, the wizard's flow (its config as the circle feed builds it), the
        // user's circle sources, the journey invitation's store, the post upload (as the composer builds
        // it), the circles, the skill tracks and their sync.
        circlePresenterProvider = () -> {
            AppComponentImpl app = appComponent;
            app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) app.circlesApiProvider.get();
            Provider<Object> onboardingPrefs = new app.services.factory.ServiceFactory(app.storageProviderProvider, 11);
            Provider<Object> joinCircle = createCircleJoin(app, circles);
            return (app.circles.create.BaseCirclePresenter) new app.circles.create.PresenterProvider(app.featureProvider, app.uiStorageProvider,
                    () -> new torsabex.TorsaBexWizardFlowMapper(new circleconfig.TorsaBexWizardConfigSource(app.remoteConfigProvider.get(),
                            app.jsonMapperProvider.get()), circles.mapper),
                    () -> new torsabex.TorsaBexSourceBundle(app.userStorageProvider.get(), circles),
                    () -> new torsabex.JourneyStore(),
                    () -> new circles5.CreatePostUseCase(circles, app.feedApiProvider.get(),
                            new app.upload.PhotoUploader(new app.upload.PostUploader((app.continuations.FeedApi) new app.factories.DataProviderFactory(
                                    app.contextProvider, () -> new co.sylavik.app.data.source.remote.feed.FeedBackendServiceImpl(app.backendClientProvider.get()),
                                    () -> new app.photoupload.PhotoUploadApiImpl(app.backendClientProvider.get()), 2).get())),
                            app.analyticsProvider.get(), (app.wiring.JoinInputs) new app.repository.ComponentFactory(joinCircle, 6).get(),
                            (onboarding2.OnboardingPrefs) onboardingPrefs.get()),
                    () -> circles, () -> new app.skill.DravoVioLookup(app.challengeRepositoryProvider.get(), null),
                    app.syncDravoVioUseCaseProvider, null, 0).get();
        };
        // The pick-circles screen's presenter (PickInitialCirclesActivity and its fragment share it):
        // the circles, their join (CircleSyncDependencies as ServiceFactory3 5 builds it, over the
        // circle sync above), the user's auth, the analytics and the onboarding state.
        torteNoPresenterProvider = pd0.c_2.b(() -> {
            AppComponentImpl app = appComponent;
            app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) app.circlesApiProvider.get();
            Provider<Object> onboardingPrefs = new app.services.factory.ServiceFactory(app.storageProviderProvider, 11);
            Provider<Object> circleSync = createCircleSync(app, circles);
            return new torteno.TorteNoPresenter(circles, (app.wiring.CircleSyncDependencies) new app.factories.ServiceFactory3(
                    () -> circles, () -> circles.membershipSource, circleSync, app.clockProvider, app.analyticsProvider, 5).get(),
                    (UserAuthManager) app.authManagerProvider.get(), app.analyticsProvider.get(),
                    (onboarding2.OnboardingPrefs) onboardingPrefs.get());
        });
        // The circle cover picker's presenters: the image one (a type with no members yet) and the covers'
        // (MiscProviderFactory 27: TagsLoadPresenter over the predefined covers, ComponentFactory 7).
        imagePresenterProvider = coverpicker.ImagePresenter::new;
        coverPresenterProvider = () -> (app.circles.create.TagsLoadPresenter) new app.factories.MiscProviderFactory(
                () -> new app.repository.ComponentFactory(() -> new circleconfig.PredefinedCoversConfigProvider(
                        appComponent.remoteConfigProvider.get(), appComponent.jsonMapperProvider.get()), 7).get(), 27).get();
        // The circles welcome's presenter (DomainProviderFactory 13): the circles, the user's auth and the
        // joined circles' sync.
        welcomeCirclesPresenterProvider = () -> (DefaultScreenPresenter) new app.factories.DomainProviderFactory(
                appComponent.circlesApiProvider, appComponent.authManagerProvider, appComponent::createSyncJoinedCircles, 13).get();
        // The paged-content screen's sources (ZenteTorActivity, di.MviHostProvider), its pages mapped by
        // zentetor.ContentPageMappers: a quiz is the stored quiz's content (RemoteZenteTorProvider as
        // TripleSwitchProvider 14 builds it, over the stored quizzes), a skill level its stored level's
        // (LocalZenteTorProvider, whose pages' read mark is the level's), the QA content the remote
        // config's (contentloader.ContentLoader); an id typed on the QA screen is looked up as a quiz.
        // No class implements the paged-content config (app.pagedconfig.ZenteTorConfig): null.
        Provider<Object> zenteTorMapper = () -> new zentetor.ZenteTorMapper(zentetor.ContentPageMappers.byType());
        Provider<zentetor.ZenteTorProvider> quizContent = () -> (zentetor.ZenteTorProvider) new app.factories.TripleSwitchProvider(
                () -> new remotecontent.RemoteContentSource(appComponent.contentRemoteApiProvider.get(),
                        new app.repository.UidEntityRepository(appComponent.databaseProvider.get())),
                appComponent.jsonMapperProvider, zenteTorMapper, 14).get();
        permissionModule = quizContent;
        localeModule = app.pages.UntrackedPageRepository::new;
        skillLevelContentProvider = () -> new zentetor.LocalZenteTorProvider(appComponent.goalRepositoryProvider.get(),
                appComponent.jsonMapperProvider.get(), (zentetor.ZenteTorMapper) zenteTorMapper.get());
        skillLevelPagesProvider = () -> new app.pages.SkillLevelPageRepository(appComponent.goalRepositoryProvider.get());
        sensorModule = () -> new contentloader.ContentLoader(appComponent.remoteConfigProvider.get(),
                appComponent.jsonMapperProvider.get(), (zentetor.ZenteTorMapper) zenteTorMapper.get());
        biometricModule = app.pages.UntrackedPageRepository::new;
        analyticsHolder = quizContent;
        zenteTorConfigProvider = () -> null;
        // The notification feed's presenter (CyvoNiaActivity): the app's
        // notification feed repository.
        cyvoNiaPresenterProvider = () -> new CyvoNiaPresenter((cyvonia.CyvoNiaRepository) appComponent.notificationRepositoryProvider.get());
    }

/*
 * Activity-scoped injector: fills the dependencies of screens from the app component's providers.
 */
    /**
     * The app-wide component that every provider and factory call below goes through. Being final,
     * it is fixed once the object is built. The other fields are public and must be assigned
     * before any inject method runs, because an unset provider throws a NullPointerException on
     * get().
     */
    public final AppComponentImpl appComponentImpl;
    public Provider<androidx.appcompat.app.e_2> appCompatActivityProvider;
    public Provider<AbstractNotePresenter> notePresenterProvider;
    public Provider<DownloadPresenter> downloadPresenterProvider;
    public Provider<ContentRepository> contentRepositoryProvider;
    public Provider<OptionalValue<AccountInfo>> accountInfoProvider;
    public SetupFactory setupFactory;
    public MediaModule mediaModule;
    public ContentFactory challengeContentFactory;
    public ChallengeModule challengeModule;
    public Provider<MainPresenterBase> mainPresenterProvider;
    public ModuleFactory moduleFactory;
    public RitualModule ritualModule;
    public Provider<ItemFactory> itemFactoryProvider;
    public Provider<RitualsStateObserver> ritualsStateObserverProvider;
    public Provider<BaseHabitRepositoryPresenter> habitPresenterProvider;
    public Provider<DailyCoachingItemFactory> dailyCoachingItemFactoryProvider;
    public ChallengeListModule challengeListModule;
    public Provider<TooltipHelper> challengeProvider2;
    public Provider<NavigationHelper> navigationHelperProvider;
    public Provider<RitualBasePresenter> challengeProvider3;
    public Provider<app.tabs3.MainTabsPresenter> fabPresenterProvider;
    /** GoalFragment's goal presenter (goal.BasePresenter, app.goals.GoalPresenter). */
    public Provider<goal.BasePresenter> goalPresenterProvider;
    /** The JOURNEY tab's progress presenter (JourneyFragment). */
    public Provider<app.journey.JourneyProgressPresenter> journeyProgressPresenterProvider;
    /** The skill track start screen's presenter (DravoVioStartFragment). */
    public Provider<skilltrackstart.DravoVioStartPresenter> dravoVioStartPresenterProvider;
    public Provider<BaseDalriTorPresenter> bubblePresenterProvider;
    public Provider<TutorialHomeStepController> homeTutorialProvider;
    public Provider<AudienceTracker> audienceTrackerProvider;
    public ContentFactory habitContentFactory;
    public Provider<PickCirclesPresenter> pickCirclesPresenterProvider;
    /** The challenges' share config (ChallengeShareLookup, SecondaryServiceFactory 5). */
    public Provider<Object> shareLookupProvider;
    // The paged-content screen's sources, in di.MviHostProvider's order (its
    // argument list; its names are not the sources'): each mode's content and pages, and the paged
    // config. Unwired: no binding in the tree builds them yet.
    public Provider<zentetor.ZenteTorProvider> permissionModule;
    public Provider<app.pages.PageRepository> localeModule;
    public Provider<zentetor.ZenteTorProvider> skillLevelContentProvider;
    public Provider<app.pages.PageRepository> skillLevelPagesProvider;
    public Provider<zentetor.ZenteTorProvider> sensorModule;
    public Provider<app.pages.PageRepository> biometricModule;
    public Provider<zentetor.ZenteTorProvider> analyticsHolder;
    public Provider<app.pagedconfig.ZenteTorConfig> zenteTorConfigProvider;
    public Provider<ZenteTorAnalytics> analyticsProvider;

    @Override
    public final void injectOnBoardingActivity(OnBoardingActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        // createSupportNavigator() is called once per injection, so each activity receives the
        // result of its own call rather than a field held by this component.
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.presenter = onboardingPresenterProvider.get();
        PreferenceStore preferenceStore = appComponentImpl.preferenceStoreProvider.get();
        activity.onboardingManager = appComponentImpl.onboardingManagerProvider.get();
        // The screen keeps the onboarding steps' state store, which its factory builds
        // (app.wiring3.ServiceFactory kind 22) from the experiments and user storages.
        activity.onboardingState = (onboarding4.OnboardingStateStore) new app.wiring3.ServiceFactory(
                appComponentImpl.experimentStorageProvider, appComponentImpl.userStorageProvider, 22).get();
        // Both OnBoardingActivity and MainActivity take the deep-link provider from this
        // component's pendingDeepLinkProvider.
        activity.deepLinkProvider = pendingDeepLinkProvider.get();
        activity.subscriptionStatus = appComponentImpl.subscriptionStatusProvider.get();
        // The provider's declared type is wider than PurchaseFlow. If it is bound to another
        // class, this cast throws a ClassCastException when the activity is injected. The same
        // holds for the UserStorage, Picasso and PremiumManager casts in this class.
        activity.purchaseFlow = (PurchaseFlow) appComponentImpl.purchaseFlowProvider.get();
        activity.userProperties = appComponentImpl.userPropertiesProvider.get();
        activity.analyticsTracker = appComponentImpl.onboardingAnalyticsProvider.get();
        UserStorage userStorage = appComponentImpl.userStorageProvider.get();
        // The permission helper is built anew for this activity from the notification manager
        // provider. It is not shared with the helper MainActivity receives.
        activity.notificationPermissionHelper = new NotificationPermissionHelper(
                appComponentImpl.notificationManagerProvider.get());
        // The tracker receives its own userStorageProvider.get() result, cast to UserStorage,
        // together with the current authProvider value.
        activity.onboardingTracker = new OnboardingTracker((UserStorage) appComponentImpl.userStorageProvider.get(),
                appComponentImpl.authProvider.get());
        activity.lifecycleTracker = appComponentImpl.appLifecycleTrackerProvider.get();
        // The screen's own holder of its onboarding callback, its deep-link router, install campaign
        // reporter (as the challenge screens build it) and the purchase restore it starts in onCreate.
        activity.callbackHolder = new na.CallbackHolder();
        activity.deepLinkNavigator = new r7.DeepLinkNavigator(activity);
        activity.screenTracker = new app.campaign3.CampaignInstallReporter(
                new app.campaign.CampaignInstallStorage(appComponentImpl.storageProviderProvider.get()));
        activity.logger = appComponentImpl.purchaseRestoreManagerProvider.get();
    }

    /**
     * Builds a new formatter on every call from the clock, config store, locale and date-format
     * providers. This component keeps no reference to it.
     */
    public final DateTimeLabelFormatter createDateTimeLabelFormatter() {
        return new DateTimeLabelFormatter(appComponentImpl.languageSelectorProvider.get(),
                appComponentImpl.configStoreProvider.get(), appComponentImpl.localeProvider.get(),
                appComponentImpl.dateFormatProvider.get());
    }

    @Override
    public final void injectZenteTorActivity(ZenteTorActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The screen's di.MviHostProvider (ZenteTorMviHostProvider under another name), with its
        // eleven arguments in their order: the feature flags now, the rest lazily.
        activity.mviHostProvider = new di.MviHostProvider(appComponentImpl.featureProvider.get(),
                DoubleCheck.lazy(permissionModule), DoubleCheck.lazy(localeModule),
                DoubleCheck.lazy(skillLevelContentProvider), DoubleCheck.lazy(skillLevelPagesProvider),
                DoubleCheck.lazy(sensorModule), DoubleCheck.lazy(biometricModule), DoubleCheck.lazy(analyticsHolder),
                DoubleCheck.lazy(appComponentImpl.configStoreProvider), DoubleCheck.lazy(appComponentImpl.analyticsProvider),
                DoubleCheck.lazy(zenteTorConfigProvider));
        AppComponentImpl.createInAppMessageHandler(appComponentImpl);
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
        // The player of the screen's video pages.
        activity.videoPlayer = new video.VideoPlayer(contextProvider.get(), appComponentImpl.networkStatusWatcherProvider.get());
        // The screen has no analytics field of its own: its store takes the MviHostProvider's.
    }

    /**
     * Returns a new SoundManager on each call, built from the application, the sound pool and the
     * current sound-effects setting.
     */
    public final SoundManager createSoundManager() {
        return new SoundManager(appComponentImpl.application, AppComponentImpl.orNull(appComponentImpl.soundPoolProvider),
                appComponentImpl.soundEffectsEnabledProvider.get());
    }

    @Override
    public final void injectPickInitialCirclesActivity(PickInitialCirclesActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // Apart from the base fields, the presenter is the only dependency this screen receives.
        activity.presenter = torteNoPresenterProvider.get();
    }

    /**
     * Returns a new ContentComponent on each call. Its ContentSource wraps the
     * contentStoreProvider value resolved at that moment.
     */
    public final ContentComponent createContentComponent() {
        return new ContentComponent(new ContentSource(appComponentImpl.contentStoreProvider.get()));
    }

    @Override
    public final void injectPresenterHolder(MainFabController fabController) {
        fabController.feature = appComponentImpl.featureProvider.get();
        fabController.fabPresenter = fabPresenterProvider.get();
        fabController.bubblePresenter = bubblePresenterProvider.get();
        // The screens' onboarding hooks (ServiceFactory3 0): the FAB corner shows its bubbles only while
        // they are active (the onboarding finished).
        fabController.hooksProvider = appComponentImpl.ritualDetailPresenterProvider::get;
        // Passed as a DoubleCheck.lazy wrapper around habitsManagerProvider, not as a resolved
        // instance.
        fabController.configProvider = DoubleCheck.lazy(appComponentImpl.habitsManagerProvider);
        fabController.router = appComponentImpl.goalRepositoryProvider.get();
        fabController.analytics = appComponentImpl.analyticsProvider.get();
        // A new ServiceHolder is built per injection from the config store and cache provider
        // values.
        fabController.countdownProvider = new ServiceHolder(appComponentImpl.configStoreProvider.get(),
                appComponentImpl.cacheProvider.get());
    }

    @Override
    public final void injectCongratReinforceActivity(CongratReinforceActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The screen's presenter is a ScenePresenter (this component's scenePresenterProvider).
        activity.presenter = scenePresenterProvider.get();
        activity.picasso = appComponentImpl.picassoProvider.get();
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
        // The sound-effects setting is read once, at injection time.
        activity.soundEffectsEnabled = appComponentImpl.soundEffectsEnabledProvider.get();
    }

    @Override
    public final void injectFeedbackHolder(MainTabsPresenter builderHolder) {
        builderHolder.tooltipHelper = challengeProvider2.get();
        builderHolder.analytics = appComponentImpl.analyticsProvider.get();
        AssetStore assetStore = appComponentImpl.assetProvider.get();
        GoalRepository goalsStore = appComponentImpl.goalRepositoryProvider.get();
        builderHolder.presenter = tabsPresenterProvider.get();
        builderHolder.tabSelection = appComponentImpl.tabSelectionProvider.get();
        builderHolder.customTabStyles = appComponentImpl.customTabStylesProvider.get();
        // The tutorial controller comes from this component's homeTutorialProvider.
        builderHolder.homeTutorial = homeTutorialProvider.get();
    }

    @Override
    public final void injectFastTrainingActivity(FastTrainingActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.presenter = appComponentImpl.goalRepositoryProvider.get();
        activity.picasso = appComponentImpl.stateProvider.get();
        // Passed as a DoubleCheck.lazy wrapper around habitsManagerProvider, not as a resolved
        // instance.
        activity.firebaseRemoteConfig = DoubleCheck.lazy(appComponentImpl.habitsManagerProvider);
        // The screen's onboarding hooks, which the grid's first list resumes (as the ritual detail
        // screen's), and the onboarding flag it checks as the home screen.
        activity.presenterProvider = appComponentImpl.ritualDetailPresenterProvider::get;
        activity.onboardingState = appComponentImpl.onboardingCompletedProvider.get();
    }

    @Override
    public final void injectHabitDetailActivity(HabitDetailActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The screen's hooks are the app's (as the ritual detail screen's).
        activity.lifecycleHelper = appComponentImpl.ritualDetailPresenterProvider.get();
        activity.presenter = challengeProvider3.get();
        activity.picasso = appComponentImpl.picassoProvider.get();
        // The purchase manager comes from this component's purchaseManagerProvider, the same
        // provider used by the profile, sphere letter and main screens.
        activity.purchaseManager = purchaseManagerProvider.get();
    }

    @Override
    public final void injectChallengeListActivity(ChallengeListActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The screen's own analytics field (it hides BaseActivity's).
        activity.analytics = appComponentImpl.analyticsProvider.get();
        activity.picasso = appComponentImpl.picassoProvider.get();
        // The list presenter comes from this component's challengeListPresenterProvider.
        activity.presenter = challengeListPresenterProvider.get();
        activity.goalRepository = appComponentImpl.authProvider.get();
    }

    @Override
    public final void inject(co.sylavik.app.ui.views.TrainingStartView view) {
        view.picasso = appComponentImpl.picassoProvider.get();
    }

    /** Sets the in-app message builder's fields that the app component binds. */
    @Override
    public final void inject(app.inappmessage.InAppMessageBuilder builder) {
        builder.networkMonitor = appComponentImpl.networkStatusWatcherProvider.get();
        builder.jsonMapper = appComponentImpl.jsonMapperProvider.get();
        builder.analytics = appComponentImpl.analyticsProvider.get();
        builder.userProfile = appComponentImpl.userStorageProvider.get();
        builder.picasso = appComponentImpl.picassoProvider.get();
        builder.deeplinkIntentBuilder = new co.sylavik.app.deeplink.DeeplinkIntentBuilder();
    }

    @Override
    public final void injectTrainingActivity(TrainingActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void inject(app.settings.QaSettingsActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    /**
     * The main screen's top bar (TopNavigationPresenter.initToolbar): the feature flags, the
     * user's storage, the clock, the tab titles and the tab container of this activity's context;
     * its menu controller (with the streak counter's presenter over the streak repository, the
     * clock and the day's end)
     * and its presenter (topbar.TopBarPresenter): the dependencies of content4.ServiceFactory's
     * default kind (the tab mapper of DataProviderFactory 16), the remote config, the day slots, the
     * event counts, the repositories, the analytics, the day's end, the clock, the onboarding's
     * completion (which gates the buttons' load, as the secondary tabs'), the unseen count loader
     * (services.factory.ServiceFactory 12 over the app's notification repository), the secondary
     * tabs (wiring3.ServiceFactory 24 over ModuleProvider 20) and the deeplink launcher.
     */
    @Override
    public final void inject(app.ui.tabs.TopNavigationPresenter presenter) {
        presenter.featureFlags = appComponentImpl.featureProvider.get();
        presenter.userStorage = appComponentImpl.userStorageProvider.get();
        presenter.clock = appComponentImpl.clockProvider.get();
        presenter.tabTitleResolver = appComponentImpl.customTabStylesProvider.get();
        presenter.tabContainer = new app.ui.tabs.TabContainer(contextProvider.get());
        AppComponentImpl c = appComponentImpl;
        presenter.menuController = new app.ui.tabs.TopBarMenuController(c.userStorageProvider.get(), c.featureProvider.get(),
                c.billingManagerProvider.get(), c.tabSelectionProvider.get(), c.onboardingStateProvider.get(),
                new app.streak.StreakCounterInitializer(
                        (app.progress.AnimateProgressListener) new app.services.factory.ServiceFactory(c.storeProvider, 1).get(),
                        new app.calendar.AvailabilityChecker(c.sessionRepositoryProvider.get()),
                        new app.calendar.UserSessionSource(c.sessionRepositoryProvider.get()),
                        new app.scheduling.StreakScheduler(c.clockProvider.get(), c.dayEndPreferenceProvider.get())),
                presenter.getActivity().getApplication());
        Provider<Object> tabsMapper = new app.factories.DataProviderFactory(c.featureProvider,
                () -> AppComponentImpl.orNull(c.liveDravoVioManagerProvider), () -> AppComponentImpl.orNull(c.circlesApiProvider), 16);
        presenter.tabPresenter = new topbar.TopBarPresenter((topbar.TopBarDependencies) new app.content4.ServiceFactory(tabsMapper,
                () -> new app.dailycheck2.ConfigAndLogHolder(c.remoteConfigProvider.get(), c.jsonMapperProvider.get()),
                c.featureProvider, c.userStorageProvider, c.authManagerProvider, 8).get(),
                c.remoteConfigProvider.get(), c.featureProvider.get(),
                new app.schedule2.DaySlotResolver(c.repositoryComponentProvider.get(), app.time.AppDateTime.getInstance()),
                c.eventCounterStorageProvider.get(), c.repositoryComponentProvider.get(), c.analyticsProvider.get(),
                c.dayEndPreferenceProvider.get(), c.clockProvider.get(), c.onboardingCompletedProvider.get(),
                (app.notifications.UnseenCountLoader) new app.services.factory.ServiceFactory(c.notificationRepositoryProvider, 12).get(),
                (tabs2.SecondaryTabsResolver) new app.wiring3.ServiceFactory(c.featureProvider,
                        () -> new app.factories.ModuleProvider(c.remoteConfigProvider, c.onboardingCompletedProvider, tabsMapper,
                                () -> c.createDravoVioObservable(), 20).get(), 24).get(),
                c.createDeeplinkLauncher());
    }

    @Override
    public final void injectRitualAlarmsActivity(RitualAlarmsActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectProfileAndSettingsActivity(ProfileAndSettingsActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The purchase manager is resolved before the image loader. Neither depends on the other.
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.picasso = appComponentImpl.picassoProvider.get();
        activity.helpNavigator = appComponentImpl.createSupportNavigator();
        // The profile's presenter, from the app's own instances (the subscription store is the purchase manager's).
        AppComponentImpl component = appComponentImpl;
        remoteconfig.RemoteConfig remoteConfig = component.remoteConfigProvider.get();
        co.sylavik.shared.util.JsonMapper jsonMapper = component.jsonMapperProvider.get();
        app.auth.UserAuthManager auth = (app.auth.UserAuthManager) component.authManagerProvider.get();
        app.storage.UserStorage userStorage = component.userStorageProvider.get();
        app.time.AppDateTime appDateTime = app.time.AppDateTime.getInstance();
        co.sylavik.shared.mvp.profile.domain.FreshbotScriptProvider scripts = createFreshbotScriptProvider(activity.purchaseManager.purchaseManager.subscriptionStore);
        activity.presenter = new app.sections.model.ProfilePresenter(component.repositoryComponentProvider.get(), userStorage, auth,
                activity.purchaseManager.purchaseManager, component.featureProvider.get(), remoteConfig, component.profilePictureStoreProvider.get(),
                component.networkStatusWatcherProvider.get(), new premiumswitches.PremiumSwitchesConfigProvider(remoteConfig, jsonMapper),
                component.analyticsProvider.get(), new providers.DependenciesProvider(auth, new config.AppInfo(), userStorage, component.clockProvider.get(),
                        component.languageSelectorProvider.get(), component.backendFunctionsApiProvider.get()),
                new settings.RemoteSettings(remoteConfig, jsonMapper), new app.text.Text(component.stringProviderProvider.get(), component.keywordResolverProvider.get()),
                new app.sections.model.ProfileScreenConfigSource(remoteConfig, jsonMapper), component.fileStorageProvider.get(),
                new co.sylavik.shared.mvp.profile.domain.ProfileSourceResolver(component.onboardingStateProvider.get(), appDateTime,
                        component.clockProvider.get(), auth, userStorage, component.languageSelectorProvider.get(), scripts),
                component.ritualRepositoryProvider.get());
    }

    /** The support bot's script source from the app's instances, with the given subscription store. */
    final co.sylavik.shared.mvp.profile.domain.FreshbotScriptProvider createFreshbotScriptProvider(store.SubscriptionStore subscriptionStore) {
        AppComponentImpl component = appComponentImpl;
        return new co.sylavik.shared.mvp.profile.domain.FreshbotScriptProvider(component.remoteConfigProvider.get(), component.userStorageProvider.get(),
                component.keywordResolverProvider.get(), subscriptionStore, app.time.AppDateTime.getInstance(), component.clockProvider.get(),
                component.onboardingStateProvider.get());
    }

    @Override
    public final void injectSelectTrainingActivity(SelectTrainingActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // Each get() below is a separate call. FeatureTrainingContentRefs, TrainingContentRefs and
        // the host each receive their own result from trainingRepositoryProvider,
        // trainingStepRepositoryProvider, habitStore2 and trainingManagerProvider. They hold the
        // same object only if a provider returns the same one every time.
        activity.mviHost = new TrainingListPresenter(
                new FeatureTrainingContentRefs(appComponentImpl.trainingRepositoryProvider.get(),
                        appComponentImpl.trainingStepRepositoryProvider.get(), appComponentImpl.featureProvider.get(),
                        appComponentImpl.habitStore2.get(), appComponentImpl.trainingCategoryRepositoryProvider.get(),
                        appComponentImpl.trainingManagerProvider.get()),
                new TrainingContentRefs(appComponentImpl.trainingRepositoryProvider.get(),
                        appComponentImpl.trainingStepRepositoryProvider.get(), appComponentImpl.habitStore2.get(),
                        appComponentImpl.trainingManagerProvider.get()),
                appComponentImpl.trainingManagerProvider.get(),
                appComponentImpl.trainingStepRepositoryProvider.get(),
                appComponentImpl.messageProvider.get(),
                appComponentImpl.userStorageProvider.get());
    }

    @Override
    public final void injectScreenFromScriptActivity(ScreenFromScriptActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // A new manager is built per injection. Remote config comes from a direct
        // provideRemoteConfig() call rather than a provider. The engine context is cast to
        // EngineContext, and a new ScreenResolver wraps the current billingStore value.
        activity.deepLinkScriptContentManager = new DeepLinkScriptContentManager(appComponentImpl.ruleEngineProvider.get(),
                appComponentImpl.remoteConfigProvider.get(), (EngineContext) appComponentImpl.engineContextProvider.get(),
                new ScreenResolver(appComponentImpl.billingStore.get()));
        activity.sessionManager = appComponentImpl.sessionManagerProvider.get();
        activity.dateTimeFactory = appComponentImpl.clockProvider.get();
    }

    @Override
    public final void injectFreshBotActivity(FreshBotActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The support bot's presenter (app.factories.TripleSwitchProvider 26): its script from the app's config and the
        // purchases' subscription store; its reports are built from the feedback operations' instances.
        FeedbackOperations feedback = appComponentImpl.feedbackOperationsProvider.get();
        activity.presenter = (app.feedback.ChatbotFeedbackPresenter) new app.factories.TripleSwitchProvider(
                () -> createFreshbotScriptProvider(appComponentImpl.billingManagerProvider.get().subscriptionStore), () -> feedback.operationDispatcher,
                () -> new co.sylavik.shared.operation.feedback.UserFeedbackBuilder(feedback.fileStorage, feedback.userManager, feedback.database,
                        feedback.databaseOpener, feedback.reportInfo, feedback.remoteConfig, feedback.logger, feedback.localeProvider), 26).get();
        // This is a second createSupportNavigator() call. This field and the navigator set through
        // injectSupportNavigator above come from two separate calls.
        activity.supportNavigator = appComponentImpl.createSupportNavigator();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // habitsManager and, further down, cacheManager are handed over as DoubleCheck.lazy wrappers.
        // All other MainActivity fields receive resolved values.
        activity.habitsManager = DoubleCheck.lazy(appComponentImpl.habitsManagerProvider);
        activity.goalsRepository = appComponentImpl.goalRepositoryProvider.get();
        activity.appState = appComponentImpl.stateProvider.get();
        SettingsStore settingsStore = appComponentImpl.settingsStoreProvider.get();
        activity.userStorage = appComponentImpl.userStorageProvider.get();
        activity.premiumManager = (PremiumManager) appComponentImpl.premiumManagerProvider.get();
        activity.userManager = appComponentImpl.userManagerProvider.get();
        // The main presenter comes from this component's mainPresenterProvider, not from the app
        // component.
        activity.mainPresenter = mainPresenterProvider.get();
        activity.tooltipHelper = challengeProvider2.get();
        activity.feature = appComponentImpl.featureProvider.get();
        // Each create* factory call here builds its value for this activity alone.
        activity.screenLauncher = appComponentImpl.createScreenLauncher();
        // createInAppMessageHandler is static and takes the component as an explicit argument.
        activity.inAppMessageHandler = AppComponentImpl.createInAppMessageHandler(appComponentImpl);
        activity.navigationHelper = navigationHelperProvider.get();
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.onboardingManager = appComponentImpl.onboardingManagerProvider.get();
        activity.assetStore = appComponentImpl.assetProvider.get();
        activity.picasso = appComponentImpl.picassoProvider.get();
        activity.syncManager = appComponentImpl.syncManagerProvider.get();
        // The same pendingDeepLinkProvider that OnBoardingActivity is filled from.
        activity.pendingDeepLinkProvider = pendingDeepLinkProvider.get();
        activity.cacheManager = DoubleCheck.lazy(appComponentImpl.cacheManagerProvider);
        // The launcher for the activity's own field. MainDialogsController below gets a separate
        // one.
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
        activity.deepLinkIntentHandler = deepLinkIntentHandlerProvider.get();
        // The dialogs controller gets its own DeeplinkOpener wrapping a fresh
        // createDeeplinkLauncher() call. That launcher is separate from the one assigned to
        // deeplinkLauncher above.
        activity.dialogsController = new MainDialogsController(appCompatActivityProvider.get(),
                (PremiumManager) appComponentImpl.premiumManagerProvider.get(),
                appComponentImpl.userStorageProvider.get(),
                appComponentImpl.onboardingManagerProvider.get(), purchaseManagerProvider.get(),
                new DeeplinkOpener(appComponentImpl.createDeeplinkLauncher()), appComponentImpl.analyticsProvider.get());
        // Resolved once per injection from the app component.
        activity.appRatingManager = appComponentImpl.appRatingManagerProvider.get();
        // A fresh helper per injection, not shared with OnBoardingActivity's helper.
        activity.notificationPermissionHelper = new NotificationPermissionHelper(
                appComponentImpl.notificationManagerProvider.get());
        // createShortcutManager is static and takes the component as an explicit argument, like
        // createInAppMessageHandler.
        activity.shortcutManager = AppComponentImpl.createShortcutManager(appComponentImpl);
        // The in-app update manager is resolved last. No other MainActivity field depends on it.
        activity.inAppUpdateManager = appComponentImpl.inAppUpdateManagerProvider.get();
        activity.onboardingCompleted = appComponentImpl.onboardingCompletedProvider.get();
        activity.sphereManager = new app.campaign3.CampaignInstallReporter(new app.campaign.CampaignInstallStorage(appComponentImpl.storageProviderProvider.get()));
        activity.journeyRepository = (app.challenge2.ChallengeDependencies) new app.wiring.ProviderFactory(
                appComponentImpl.repositoryComponentProvider, appComponentImpl.syncDravoVioUseCaseProvider, 18).get();
    }

    @Override
    public final void injectGarvoLixActivity(GarvoLixActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.purchaseManager = purchaseManagerProvider.get();
        // The URL builder is resolved from the app component at injection time.
        activity.urlBuilder = appComponentImpl.urlBuilderProvider.get();
        activity.analytics = appComponentImpl.analyticsProvider.get();
        // The deeplink launcher comes from its own createDeeplinkLauncher() call, so it is not
        // shared with other screens.
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
    }

    @Override
    public final void injectCreateMedActivity(CreateMedActivity activity) {
        BaseActivityMembersInjector.injectAnalytics(activity, appComponentImpl.analyticsProvider.get());
        BaseActivityMembersInjector.injectQaManager(activity, appComponentImpl.qaManagerProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, appComponentImpl.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, appComponentImpl.adProviderProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

/*
 * Activity-scoped injector: every method first fills the dependencies shared by all
 * activities, then the ones of the given screen.
 */
  /**
   * This is a self-reference, always pointing at this instance.
   */
  public final ActivityComponentImpl activityComponent = this;
  public ProviderFactory applicationComponent;
  public Provider<Preferences> preferencesProvider;
  public Provider<EventStore> eventStoreProvider;
  public Provider<EventTracker> eventTrackerProvider;
  public Provider<EventDispatcher> eventDispatcherProvider;
  public Provider<HabitEventScheduler> habitEventSchedulerProvider;
  public Provider<CoachingDrawer> coachingDrawerProvider;
  public RepositoryFactory habitRepositoryFactory;
  public Provider<FeatureGate> featureGateProvider;
  public OnboardingDependencyFactory onboardingDependencyFactory;
  public MultiServiceFactory multiServiceFactory;
  public DependencyFactory dependencyFactory;
  public Provider<ChallengeTimer> challengeTimerProvider;
  public Provider<OnboardingFlow> onboardingFlowProvider;
  public Provider<DeepLinkIntentHandler> deepLinkHandlerProvider;
  public TodayItemsFactory todayItemsFactory;
  public ComponentFactory componentFactory;
  public FeatureGateFactory featureGateFactory;
  public Provider<ChallengeLivePresenterBase> challengeLivePresenterProvider;
  public Provider<NewDravoVioPresenter> newDravoVioPresenterProvider;
  public Provider<ImagePresenter> imagePresenterProvider;
  public Provider<app.circles.create.TagsLoadPresenter> coverPresenterProvider;
  public Provider<DefaultScreenPresenter> welcomeCirclesPresenterProvider;
  public Provider<MemberListPresenter> memberListProvider;

    // The onboarding end step's and the new-habit wizard's journey ritual factory
    // (app.ritual4.JourneyRitualFactoryProvider): the rituals' stores, the user storage, the features, the
    // reminders, the rituals' habits, the clock, the onboarding's texts, the onboarding and first-onboarding flags (MiscProviderFactory 14), the habits' setup and the skill
    // level handlers as the tree's factories build them (ServiceProvider 9 and 10, wiring's
    // ProviderFactory 7, SkillLevelActivatorFactory); the track start is app.startDravoVioUseCaseProvider.
    private app.ritual4.JourneyRitualFactoryProvider createJourneyRitualFactory(UserStorage userStorage,
            app.storage.BooleanPreference onboardingCompleted) {
        AppComponentImpl app = appComponent;
        Provider<app.skill.SkillLevelActivator> activator = pd0.c_2.b(new app.factories.SkillLevelActivatorFactory(
                app.goalRepositoryProvider, app.clockProvider));
        return new app.ritual4.JourneyRitualFactoryProvider(
                (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(app.repositoryComponentProvider.get()),
                (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(userStorage), app.featureProvider,
                app.reminderManagerProvider, app.ritualManagerProvider, app.clockProvider, app::createOnboardingValues,
                () -> onboardingCompleted, new app.factories.MiscProviderFactory(app.storageProvider, 14),
                () -> new app.ritual4.UserHabitInitializer(app.repositoryComponentProvider.get(),
                        new app.dailycheck2.RitualResolver(app.repositoryComponentProvider.get())),
                () -> AppComponentImpl.orNull(app.startDravoVioUseCaseProvider),
                new app.coaching2.ServiceProvider(pd0.c_2.b(new app.coaching2.ServiceProvider(
                        () -> AppComponentImpl.orNull(app.contentRemoteApiProvider), app.analyticsProvider, 10)),
                        () -> new app.skill.SkillLevelSeenMarker(app.goalRepositoryProvider.get()), 9),
                new app.wiring.ProviderFactory(app.goalRepositoryProvider, activator, 7),
                () -> new app.skill.SkillLevelCompleter(app.goalRepositoryProvider.get(), new app.skill.SkillGoalUnlocker(),
                        app.clockProvider.get()),
                new tracking.ChallengeTrackerFactory(), app.skill.SkillGoalUnlocker::new, activator);
    }


  @Override
  public final void injectBackupRestoreActivity(BackupRestoreActivity activity) {
    AppComponentImpl app = appComponent;
    // The six BaseActivityMembersInjector calls are repeated word for word in every method, with
    // no shared helper. A new base dependency has to be added to each method, or some screens will
    // lack it.
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    // The activity context comes from this component's own contextProvider, while every other base
    // dependency comes from appComponent.
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The cast is checked at runtime. If userStorageProvider is bound to something that is not a
    // UserStorage, injection throws ClassCastException here, and the fields below stay unset. The
    // same holds for the Picasso, UserAuthManager and SessionRepository casts elsewhere in this
    // class.
    activity.userStorage = app.userStorageProvider.get();
    activity.goalsRepository = app.goalsRepositoryProvider.get();
    activity.purchaseManager = purchaseManagerProvider.get();
    // This field and the base injection above each get the use case from a separate get() call.
    // They hold the same object only if the provider hands one out.
    activity.backupRestoreUseCase = app.backupRestoreUseCaseProvider.get();
    // A new WorkSchedulerHolder is built around the app event bus on every injection, so it is
    // never shared with other activities.
    activity.workSchedulerHolder = new WorkSchedulerHolder(app.eventBusProvider.get());
    app.createDeeplinkLauncher();
    activity.supportNavigator = app.createSupportNavigator();
  }

  @Override
  public final void injectOnboardingStandaloneNewDravoVioActivity(
      OnboardingStandaloneNewDravoVioActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The presenter is drawn from the activity-scoped provider field, so its lifetime follows this
    // component rather than the app.
    activity.presenter = newDravoVioPresenterProvider.get();
  }

  @Override
  public final void injectCircleCreateValueActivity(CircleCreateValueActivity activity) {
    // This screen receives only the shared base dependencies. Any field specific to this screen
    // has to be assigned after them.
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The value proposition's presenter (DomainProviderFactory 12): the texts' formatter, the analytics and
    // the value proposition's config.
    activity.presenter = (app.dorvoza.DorvoZaPresenter) new app.factories.DomainProviderFactory(text.TextFormatter::new,
        app.analyticsProvider, () -> new propositions.ValuePropositionConfig(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
        12).get();
  }

  @Override
  public final void injectFeedMemberListActivity(FeedMemberListActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.presenter = memberListProvider.get();
  }

  @Override
  public final void injectWelcomeCirclesActivity(WelcomeCirclesActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.presenter = welcomeCirclesPresenterProvider.get();
  }

  @Override
  public final void injectSkillLevelActivity(SkillLevelActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The field receives a wrapper around the provider instead of an instance, unlike the fields
    // below, which call get() during injection.
    activity.skillTagPresenter = DoubleCheck.lazy(app.skillTagPresenterProvider);
    activity.skillPicturePresenter = app.skillPicturePresenterProvider.get();
    activity.skillLevelNavigator = AppComponentImpl.createSkillLevelNavigator(app);
    activity.skillLevelPresenter = skillLevelPresenterProvider.get();
    activity.supportNavigator = app.createSupportNavigator();
    activity.coachingDrawer = coachingDrawerProvider.get();
    // The level's loader (by id, the current goal or content), the app's screen hooks, sharing, the
    // complete-habit manager (null while unbound).
    activity.skillLevelRouter = new app.skill3.SkillLevelPresenterImpl(app.repositoryComponentProvider.get(), app.userStorageProvider.get());
    activity.screenRouter = app.ritualDetailPresenterProvider.get();
    activity.shareLauncher = AppComponentImpl.provideShareManager(app);
    activity.presenter = AppComponentImpl.orNull(completeHabitViewManagerProvider);
  }

  @Override
  public final void injectSkillActivity(SkillActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // A new SkillUnlockLimiter and AppDateTime are created on every injection. Only the skill
    // store and the experiments storage come from the app component.
    activity.presenter =
        new SkillUnlockLimiter(
            app.dravoVioRepositoryProvider.get(), new AppDateTime(), app.experimentStorageProvider.get());
  }

  @Override
  public final void injectSendFeedbackActivity(SendFeedbackActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectCirclesDiscoverActivity(CirclesDiscoverActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  /** The post details screen: the base members only (its fragment takes the presenter). */
  @Override
  public final void injectPostDetailsActivity(co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  /** The challenge host flow's activity: the base members, its presenter, Picasso and ringtones. */
  @Override
  public final void injectAlnoTraActivity(co.sylavik.app.ui.screen.alnotra.AlnoTraActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.presenter = challengeBasePresenterProvider.get();
    activity.picasso = app.picassoProvider.get();
    activity.ritualHelper = new ringtone.RingtoneResolver();
  }

  @Override
  public final void injectChallengeIntroActivity(ChallengeIntroActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The presenter comes from this component's activity-scoped provider, not from appComponent.
    activity.presenter = challengeLivePresenterProvider.get();
    activity.picasso = app.picassoProvider.get();
    // This field is separate from the one set by injectAnalytics above. Both are filled from
    // analyticsProvider.get().
    activity.analyticsTracker = app.analyticsProvider.get();
    activity.dateTimeFactory = app.cacheProvider.get();
  }

  @Override
  public final void injectPayWebActivity(PayWebActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectCreateOrEditCircleActivity(CreateOrEditCircleActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectCircleCoverPickerActivity(CircleCoverPickerActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.imagePresenter = imagePresenterProvider.get();
    activity.coverPresenter = coverPresenterProvider.get();
    activity.picasso = app.picassoProvider.get();
    // Each injection starts the picker with a fresh CoverPickerModel, so no model state carries
    // over through this component.
    activity.coverPickerModel = new CoverPickerModel();
  }

  @Override
  public final void injectLoginActivity(LoginActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.preferences = preferencesProvider.get();
    activity.ritualRepository = app.ritualRepositoryProvider.get();
    activity.picasso = app.picassoProvider.get();
    activity.authManager = (UserAuthManager) app.authManagerProvider.get();
    activity.userStorage = app.userStorageProvider.get();
  }

  @Override
  public final void injectExternalCameraActivity(ExternalCameraActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  /** The switch-journey question has only the base screen's members. */
  @Override
  public final void injectSwitchJourneyActivity(co.sylavik.app.ui.screen.switchjourney.SwitchJourneyActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectStreakOverviewActivity(StreakOverviewActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // Every object in this graph is created with new on each injection, so each
    // StreakOverviewActivity gets its own StreakViewModel and nothing in it is reused between
    // activity instances. Two separate MonthBuilder instances are built, one for
    // StreakOverviewViewModel and one for MonthDataSource, each with its own Clock and
    // UserLocaleResolver. Whether the repeated clockProvider, languageSelectorProvider and
    // sessionRepositoryProvider calls return one shared object depends on how those providers are
    // scoped.
    activity.streakOverviewMviHost =
        new StreakViewModel(
            new StreakOverviewViewModel(
                app.clockProvider.get(),
                new WeekdayNamesProvider(
                    new Clock(),
                    new WeekdayInitialsProvider(
                        app.clockProvider.get(), app.languageSelectorProvider.get()),
                    new UserLocaleResolver(app.languageSelectorProvider.get())),
                new MonthBuilder(
                    new UserLocaleResolver(app.languageSelectorProvider.get()),
                    app.clockProvider.get(),
                    new Clock()),
                new q3_2(
                    app.sessionRepositoryProvider.get(),
                    new StreakConfigProvider(app.remoteConfigProvider.get(), app.utilProvider.get()))),
            new UserSessionSource(app.sessionRepositoryProvider.get()),
            new UserSessionCache(app.sessionRepositoryProvider.get()),
            new MonthDataSource(
                new CalendarSources(
                    app.clockProvider.get(), new Clock(), app.languageSelectorProvider.get()),
                app.userStorageProvider.get(),
                new UserSessionWatcher(app.sessionRepositoryProvider.get()),
                new MonthBuilder(
                    new UserLocaleResolver(app.languageSelectorProvider.get()),
                    app.clockProvider.get(),
                    new Clock())));
  }

  @Override
  public final void injectSphereBenefitsActivity(SphereBenefitsActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    AndroidPurchaseManager manager = purchaseManagerProvider.get();
    UserStorage userStorage = app.userStorageProvider.get();
  }

  @Override
  public final void injectReorderHabitActivity(ReorderHabitActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectFullScreenAlarmActivity(FullScreenAlarmActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.habitEventScheduler = habitEventSchedulerProvider.get();
    activity.dataSource = app.userStorageProvider.get();
    activity.imageLoader = app.picassoProvider.get();
    SettingsStore settingsStore = app.settingsStoreProvider.get();
    activity.notificationManager = app.notificationManagerProvider.get();
    activity.premiumRelay = app.premiumRelayProvider.get();
    activity.alarmRepository = app.alarmRepositoryProvider.get();
    activity.timeProvider = app.cacheProvider.get();
    // This uses relationalSessionRepositoryProvider, which is a different binding from the
    // sessionRepositoryProvider used by the streak screen. Changing one does not change what this
    // activity receives.
    activity.sessionRepository = app.relationalSessionRepositoryProvider.get();
    activity.speechEngineFactory = app.languageSelectorProvider.get();
    // The alarm's presenter (a new one a screen), the connection check of its voice, the voice
    // setting (DataProviderFactory2 13), the floating head setting (ServiceProviderFactory 19) and
    // the voice's mute toggle.
    activity.presenter = app.alarmRitualPresenterProvider.get();
    activity.ritualAvailability = app.networkStatusWatcherProvider.get();
    activity.alarmFeature = (app.storage.BooleanPreference) new app.factories.DataProviderFactory2(app.storageProvider, () -> null, 13).get();
    activity.headServiceFlag = (app.storage.BooleanPreference) new app.factories.ServiceProviderFactory(app.storageProvider, 19).get();
    activity.muteState = app.storageProvider.get().getBooleanPreference("alarm_muted", false);
  }

  @Override
  public final void injectSettingsActivity(SettingsActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    Picasso picasso = app.picassoProvider.get();
    activity.purchaseManager = purchaseManagerProvider.get();
    UserStorage userStorage = app.userStorageProvider.get();
    activity.billingManager = app.realtimeRepositoryProvider.get();
  }

  @Override
  public final void injectDailyPledgeActivity(DailyPledgeActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.picasso = app.picassoProvider.get();
    // The screen's presenter is app.congrat.screen.CongratsScreenPresenter, built here with its own
    // constructor's arguments (all four, in order): the circles repository, the
    // pledge congrat manager, the clock and the feed dependencies (feed repository, operation
    // queue, analytics, the stateless post mapper).
    activity.presenter =
        new CongratsScreenPresenter(
            app.circlesApiProvider.get(),
            app.pledgeStoreProvider.get(),
            app.cacheProvider.get(),
            new FeedDependencies(
                app.feedApiProvider.get(),
                app.operationSchedulerProvider.get(),
                app.analyticsProvider.get(),
                new tn.PledgeMapper()));
  }

/* Activity-scoped injector: fills each screen's dependencies from the app graph. */
    /**
     * Each inject method dereferences these providers when it runs. Every provider a method uses
     * must be assigned before that method is called, or injection fails with a
     * NullPointerException.
     */
    public Provider<AppConfig> appConfigProvider;
    public Provider<ScreenTracker> screenTrackerProvider;
    public Provider<ScreenLogger> screenLoggerProvider;
    public Provider<SocialShareController> socialShareControllerProvider;
    public ViewModule primaryViewModule;
    public ActivityHelper activityHelper;
    public Provider<SocialShareTracker> socialShareTrackerProvider;
    public Provider<RitualLoader> ritualLoaderProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<RitualEditor> ritualEditorProvider;
    public NavigationModule navigationModule;
    public ViewModule secondaryViewModule;
    public PresenterModule presenterModule;
    public Provider<AddHabitsPresenter> addHabitPresenterProvider;
    public Provider<TipsPresenter> tipsPresenterProvider;
    public Provider<RatingPresenter> ratingPresenterProvider;
    public Provider<DeepLinkPresenterBase> deepLinkPresenterProvider;
    public Provider<PremiumStatusPresenter> premiumStatusPresenterProvider;
    public Provider<GenericSharePresenter> sharePresenterProvider;
    public Provider<CoachingAudioPresenter> coachingAudioPresenterProvider;
    public Provider<MediaSessionHelper> mediaSessionHelperProvider;
    public Provider<CoachingVideoPresenter> coachingVideoPresenterProvider;
    public Provider<CyvoNiaPresenter> cyvoNiaPresenterProvider;
    public Provider<GarviDexPresenter> garviDexPresenterProvider;

    @Override
    public final void injectEditRitual(EditRitualActivity activity) {
        // Every activity method starts with the same six BaseActivityMembersInjector calls and
        // only then sets the screen's own fields. This class does the base injections nowhere
        // else, so a new activity method needs all six as well.
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        // contextProvider is this component's own provider, while the five calls above it draw on
        // the app component.
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The cast requires the provider to return a Picasso instance. Any other type fails here
        // with a ClassCastException when the screen is injected.
        activity.picasso = app.picassoProvider.get();
        activity.remoteConfig = app.remoteConfigProvider.get();
        activity.ritualEditor = ritualEditorProvider.get();
        activity.premiumManager = app.premiumManagerProvider.get();
        // Its other fields: the UI preferences (the alarm saving
        // mode flag), the snackbar text's formatter and the reminders' rescheduling.
        activity.eventTracker = app.uiStorageProvider.get();
        activity.textFormatter = new text.TextFormatter();
        activity.rescheduleReminders = rescheduleReminderCallbacksProvider.get();
    }

    @Override
    public final void injectCoachingVideo(CoachingVideoActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The base injector has already received feature flags. This fills the activity's own
        // field from a separate app.featureFlags() call.
        activity.featureFlags = app.featureFlags();
        activity.presenter = coachingVideoPresenterProvider.get();
        // The loader and the player factory are created with new rather than taken from a
        // provider. Any state they hold lives only as long as this activity.
        activity.videoLoader = new CoachingVideoLoader(app.coachingRepositoryProvider.get(), app.apiClient());
        activity.videoPlayerFactory = new VideoPlayerFactory(contextProvider.get(), app.mediaCacheProvider.get());
        activity.mediaSessionHelper = mediaSessionHelperProvider.get();
    }

    /**
     * Only the six base-class fields are injected; this screen gets nothing of its own.
     */
    @Override
    public final void injectSimpleScreen(SimpleScreenActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectCreateHabit(CreateHabitActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectCoachingAudio(CoachingAudioActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.presenter = coachingAudioPresenterProvider.get();
        activity.configStorage = app.configStorageProvider.get();
        activity.audioPlayer = app.audioPlayerProvider.get();
        // The cast to UserStorage fails with a ClassCastException if the provider yields another
        // type.
        activity.userStorage = app.userStorageProvider.get();
        activity.downloadManager = AppComponentImpl.createDownloadManager(app);
        // premiumManagerProvider.get() is called here and again for the gate below. Whether both
        // calls give the same manager depends on that provider.
        activity.premiumManager = app.premiumManagerProvider.get();
        activity.sessionTracker = AppComponentImpl.createSessionTracker(app);
        activity.shareHelper = app.shareHelper();
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.productFetchAnalytics = AppComponentImpl.productsFetchTracker(app);
        // A new gate is built for each injection. The premium manager is cast to PremiumManager
        // first, so a provider returning another type fails here.
        activity.premiumGate = new PremiumGate((PremiumManager) app.premiumManagerProvider.get(), 3);
        activity.audioCache = app.audioCacheProvider.get();
        activity.audioSettings = app.audioSettingsProvider.get();
        activity.coachingTracker = app.coachingTracker();
        activity.featureFlags = app.featureFlags();
        activity.networkChecker = app.networkChecker();
        activity.playbackNotifier = AppComponentImpl.createPlaybackNotifier(app);
        activity.mediaSessionHelper = mediaSessionHelperProvider.get();
        activity.audioController = audioPlayerControllerProvider.get();
        activity.coachingPresenter = coachingPresenterProvider.get();
        // The session's content page loader (app.background2.DispatchCallable 0) and the goal dialog's
        // ritual defaults and time format.
        activity.pageLoader = new app.background2.ScriptPageLoader(
                new app.background2.ScriptPageLoader.PageClient(new okhttp3.OkHttpClient()),
                app.clockProvider.get(), new text.TextFormatter(), activity.getAssets());
        activity.ritualConfigs = app.ritualConfigsProvider.get();
        activity.reminderHelper = app.reminderHelper();
    }

    @Override
    public final void injectAdvancedSettings(AdvancedSettingsActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectEditProfile(EditProfileActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectGarviDex(GarviDexActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.presenter = garviDexPresenterProvider.get();
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.featureFlags = app.featureFlags();
    }

    /**
     * This injects a view, not an activity, so none of the base-activity injections apply. Only
     * these two fields are set.
     */
    @Override
    public final void injectView(PremiumStatusView view) {
        view.presenter = premiumStatusPresenterProvider.get();
        view.premiumManager = appComponent.premiumManagerProvider.get();
    }

    /**
     * Each call builds a new subcomponent linked to this activity component and the same app
     * component.
     */
    @Override
    public final ContinuationSubcomponentImpl plus(ContinuationAdapter adapter) {
        ActivityComponentImpl activityComponent = self;
        AppComponentImpl app = appComponent;
        return new ContinuationSubcomponentImpl(app, activityComponent);
    }

    @Override
    public final void injectGenericShare(GenericShareActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.presenter = sharePresenterProvider.get();
        // The share media provider is wrapped rather than called, so no share media instance is
        // obtained while the activity is injected.
        activity.shareMediaProvider = DoubleCheck.lazy(app.shareMediaProvider);
        activity.picasso = app.picassoProvider.get();
        activity.shareHelper = app.shareHelper();
    }

    @Override
    public final void injectInterstitialScreen(InterstitialScreenActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The presenter is built fresh for each activity, with the repositories, reminders,
        // notifications, alarm rescheduler and habit sorter its constructor takes.
        activity.presenter = new InterstitialPresenter(app.userHabitRepositoryProvider.get(), app.ritualRepositoryProvider.get(),
                app.reminderManagerProvider.get(), (NotificationCallback) app.notificationCallbackProvider.get(),
                new AlarmRescheduler(app.application), new HabitSorter(app.clockProvider.get()));
    }

    @Override
    public final void injectCyvoNia(CyvoNiaActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.presenter = cyvoNiaPresenterProvider.get();
        activity.notificationRepository = app.notificationRepositoryProvider.get();
        activity.eventBus = app.eventBusProvider.get();
    }

    @Override
    public final void injectSydeTor(SydeTorActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The challenges screen's presenter (SydeTorActivity.mviHost): the hostable challenges and
        // the skill track sync; and the keyword resolver its texts are formatted with.
        GetHostableChallengesUseCase hostableChallenges = new GetHostableChallengesUseCase(app.challengeApiProvider.get(),
                app.hostedChallengeStorageProvider.get(), new app.features.FeatureFlags(app.preferencesProvider.get()),
                new app.challenge2.ChallengeStatusChecker(app.repositoryComponentProvider.get()),
                new co.sylavik.shared.feature.sydetor.config.data.SoldeRexConfigRepository(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()));
        activity.mviHost = new app.welvodex.ChallengesPresenter(hostableChallenges, app.syncDravoVioUseCaseProvider.get());
        activity.keywordResolver = app.keywordResolverProvider.get();
    }

    @Override
    public final void injectCreateRitual(CreateRitualActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectAddHabit(AddHabitActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The presenter and the purchase manager come from this component's providers. The habit
        // list (nothing builds it yet: null) and Picasso come from the app component.
        activity.presenter = addHabitPresenterProvider.get();
        activity.habitListProvider = AppComponentImpl.orNull(app.habitListProvider);
        activity.picasso = app.picassoProvider.get();
        activity.purchaseManager = purchaseManagerProvider.get();
    }

    @Override
    public final void injectStat(StatActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    }

    @Override
    public final void injectFreshChat(FreshChatStartingActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        activity.freshchatManager = app.freshchatManagerProvider.get();
    }

    @Override
    public final void injectDeepLink(DeepLinkHandlerActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(activity, app.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(activity, app.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
        // The handler-specific fields are set through DeepLinkHandlerActivity_MembersInjector
        // after the base injections.
        DeepLinkHandlerActivity_MembersInjector.injectPresenter(activity, deepLinkPresenterProvider.get());
        DeepLinkHandlerActivity_MembersInjector.injectPendingDeepLinkProvider(activity, pendingDeepLinkProvider.get());
        // Analytics is injected a second time here, once for the base class above and once for the
        // handler, each from its own analyticsProvider.get() call.
        DeepLinkHandlerActivity_MembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        DeepLinkHandlerActivity_MembersInjector.injectUserStorage(activity, app.userStorageProvider.get());
        // As in injectGenericShare, the provider is wrapped and not called, so no share media is
        // obtained during injection.
        DeepLinkHandlerActivity_MembersInjector.injectShareMediaProviderLazy(activity,
                DoubleCheck.lazy(app.shareMediaProvider));
        DeepLinkHandlerActivity_MembersInjector.injectDeepLinkIntentHandler(activity,
                deepLinkIntentHandlerProvider.get());
        DeepLinkHandlerActivity_MembersInjector.injectOnboardingCompleted(activity,
                app.onboardingCompletedProvider.get());
    }

/*
 * Injects activities: every method first fills the members shared through
 * BaseActivityMembersInjector, then the fields of one activity type. App-wide bindings come from
 * appComponent, while the activity context and the presenters held in this class's fields come
 * from this component. Bindings are fetched with get() on each call, so each injection reads them
 * afresh.
 */
    public Provider<PendingDeepLinkProvider> pendingDeepLinkProviderProvider;
    public Provider<SkillListPresenter> skillListPresenterProvider;
    public FeedRepository feedRepository;
    public OnboardingFragmentListener onboardingFragmentListener;
    public AppInfo appInfo;
    public Provider<ChallengeRepository> challengeRepositoryProvider;
    public Provider<LorviTroPresenter> lorviTroPresenterProvider;
    public Provider<app.challenge3.ChallengeBasePresenter> challengeBasePresenterProvider;
    public Provider<ChallengeEnabledProvider> challengeEnabledProviderProvider;
    public Provider<HubPresenter> hubPresenterProvider;
    public Provider<BaseDalriTorPresenter> dalriTorPresenterProvider;
    public Provider<TutorialTargetHomeController> tutorialTargetHomeControllerProvider;
    public Provider<PanelPresenter> panelPresenterProvider;
    public DataProviderFactory dataProviderFactory;
    public Provider<ScenePresenter> scenePresenterProvider;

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
        BaseActivityMembersInjector.injectSupportNavigator(ritualDetailActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(ritualDetailActivity, this.contextProvider.get());
        ritualDetailActivity.ritualPresenter = this.appComponent.ritualDetailPresenterProvider.get();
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
        BaseActivityMembersInjector.injectSupportNavigator(createPostActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(noteManagingActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(noteManagingActivity, this.contextProvider.get());
        noteManagingActivity.presenter = this.notePresenterProvider.get();
        noteManagingActivity.localeProvider = this.appComponent.languageSelectorProvider.get();
        noteManagingActivity.clock = this.appComponent.clockProvider.get();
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
        BaseActivityMembersInjector.injectSupportNavigator(popupAlarmActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(popupAlarmActivity, this.contextProvider.get());
        // The app-state binding is cast to AppState. The cast throws ClassCastException at
        // injection time if that binding ever supplies an object of another type.
        popupAlarmActivity.appState = (AppState) this.appComponent.appStateProvider.get();
        popupAlarmActivity.ritualPresenter = new ritual.RitualPresenterImpl(this.appComponent.repositoryComponentProvider.get());
        // The alarm controller and its interactor are created per injection and are not shared
        // between popup activities. Only the alarm repository comes from the app component.
        popupAlarmActivity.popupAlarmController = new PopupAlarmController(new PopupAlarmInteractor(this.appComponent.alarmRepositoryProvider.get()));
        // The picasso binding is cast to Picasso in the same way. A binding of another type fails
        // here, before the activity uses it.
        popupAlarmActivity.picasso = this.appComponent.picassoProvider.get();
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
        BaseActivityMembersInjector.injectSupportNavigator(languageChangeActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(languageChangeActivity, this.contextProvider.get());
        // The screen's own @Inject field is the language change use case (it has no presenter
        // field); its content sync reports to the app's one EventForwarder, the forwarder the
        // sync operation is given.
        languageChangeActivity.changeUserLanguageUseCase = new usecase.ChangeUserLanguageUseCase(
                this.appComponent.languageSelectorProvider.get(), this.appComponent.userStorageProvider.get(),
                this.appComponent.remoteConfigProvider.get(), this.appComponent.eventForwarderProvider.get(),
                this.appComponent.operationSchedulerProvider.get(), this.appComponent.operationRunnerProvider.get());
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
        BaseActivityMembersInjector.injectSupportNavigator(journalEditorActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(journalEditorActivity, this.contextProvider.get());
        // The screen's own @Inject fields (it has none of the journal share/prompt/keyboard
        // helpers an older version of this screen took). The editor host is built with the
        // constructor JournalEditorPresenter has, over the journal's config and entry repositories.
        AppComponentImpl component = this.appComponent;
        journalEditorActivity.editorMviHost = new JournalEditorPresenter(
                new app.content3.ItemsObservable(component.chartMapperProvider.get()),
                new app.content3.ContentLinkHolder(component.chartMapperProvider.get()),
                new app.content3.OperationHolder(new app.content3.ContentRefHolderAlt(component.journalEntryRepositoryProvider.get()),
                        component.operationSchedulerProvider.get()),
                new app.content3.PageRefHolderAlt(component.journalEntryRepositoryProvider.get()),
                component.analyticsProvider.get(),
                new app.journal2.JournalHelper(component.clockProvider.get(), createDateTimeLabelFormatter()),
                component.stringProviderProvider.get(),
                new app.content3.RepositoryHolder(component.journalEntryRepositoryProvider.get(), component.clockProvider.get(), component.fileStorageProvider.get()),
                new app.content3.RandomTagPicker(),
                component.fileStorageProvider.get());
        // The camera host keeps its own selfie countdown (a new EventSink for each screen).
        journalEditorActivity.cameraMviHost = new app.journal3.JournalTakePictureHost(
                new app.content3.ItemsObservable(component.chartMapperProvider.get()), new app.capture.EventSink());
        journalEditorActivity.supportNavigator = component.createSupportNavigator();
        journalEditorActivity.dateTimeFactory = component.clockProvider.get();
        // Joins the camera's main picture and selfie (it holds no state of its own).
        journalEditorActivity.journalPhotosMerger = new photos.JournalPhotosMerger();
        journalEditorActivity.tutorialMviHost = journalTutorialPresenterProvider.get();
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
        BaseActivityMembersInjector.injectSupportNavigator(dravoVioActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(dravoVioActivity, this.contextProvider.get());
        dravoVioActivity.presenter = this.dravoVioPresenterProvider.get();
    }

    /**
     * The survey presenter comes from this component, the deep-link launcher from appComponent.
     */
    @Override // app.injection.ActivityComponent
    public final void injectSurveyActivity(SurveyActivity surveyActivity) {
        BaseActivityMembersInjector.injectQaManager(surveyActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(surveyActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(surveyActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(surveyActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(surveyActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(surveyActivity, this.contextProvider.get());
        surveyActivity.presenter = this.surveyPresenterProvider.get();
        surveyActivity.deepLinkLauncher = this.appComponent.createDeeplinkLauncher();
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
        BaseActivityMembersInjector.injectSupportNavigator(ritualCalendarActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(galnoLiaActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(lorviTroActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(circleInviteActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(ritualTimelineActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(dravoVioListActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(noteListActivity, this.appComponent.createSupportNavigator());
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
        BaseActivityMembersInjector.injectSupportNavigator(torsaBexWizardActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(torsaBexWizardActivity, this.contextProvider.get());
        torsaBexWizardActivity.torsaBexWizardPresenter = this.circlePresenterProvider.get();
        // This sets the wizard's own supportNavigator field, in addition to the base-class
        // injection above. supportNavigator() is called once for each.
        torsaBexWizardActivity.supportNavigator = this.appComponent.createSupportNavigator();
    }

    /**
     * Apart from the base members, this activity's fields are filled from appComponent and from
     * the web view helper provider.
     */
    @Override // app.injection.ActivityComponent
    public final void injectWebviewActivity(WebviewActivity webviewActivity) {
        BaseActivityMembersInjector.injectQaManager(webviewActivity, this.appComponent.qaManagerProvider.get());
        BaseActivityMembersInjector.injectAdProvider(webviewActivity, this.appComponent.adProviderProvider.get());
        BaseActivityMembersInjector.injectAnalytics(webviewActivity, this.appComponent.analyticsProvider.get());
        BaseActivityMembersInjector.injectBackupRestoreUseCase(webviewActivity, this.appComponent.backupRestoreUseCaseProvider.get());
        BaseActivityMembersInjector.injectSupportNavigator(webviewActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(webviewActivity, this.contextProvider.get());
        // The activity's own @Inject fields.
        webviewActivity.storage = this.appComponent.fileStorageProvider.get();
        FeedbackOperations feedbackOperations = this.appComponent.feedbackOperationsProvider.get();
        webviewActivity.keywordResolver = this.appComponent.keywordResolverProvider.get();
        webviewActivity.webViewHelper = this.webViewHelperProvider.get();
        this.appComponent.sessionTracker();
        // This sets the activity's own analytics field, separate from the one given to the base
        // class above. The analytics binding is fetched once for each.
        webviewActivity.preferences = this.appComponent.analyticsProvider.get();
        webviewActivity.userStorage = this.appComponent.userStorageProvider.get();
        webviewActivity.reminderManager = this.appComponent.reminderManagerProvider.get();
        // This sets the activity's own supportNavigator field, separate from the base-class one
        // injected above.
        webviewActivity.supportNavigator = this.appComponent.createSupportNavigator();
        webviewActivity.androidDeeplinkLauncher = this.appComponent.createDeeplinkLauncher();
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
        BaseActivityMembersInjector.injectSupportNavigator(circleFeedActivity, this.appComponent.createSupportNavigator());
        BaseActivityMembersInjector.injectActivityContext(circleFeedActivity, this.contextProvider.get());
    }

    /**
     * The activity is bound first, in each form the bindings ask for it, then the activity-scoped
     * providers are wired from the app's component.
     */
    /** The reinforcement deep-link handler, as the share-quote scene reads it. */
    public Provider<CongratReinforceDeeplinkHandler> getCongratReinforceHandlerProvider() {
        return congratReinforceDeeplinkHandlerProvider;
    }

    /** The home tutorial's step controller, as the today screen reads it. */
    public Provider<co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController> getTutorialHomeControllerProvider() {
        return tutorialHomeStepControllerProvider;
    }

    /** The journal's date labels, as the journal screen reads them. */
    public app.datelabels.DateTimeLabelFormatter journalDateFormatter() {
        return journalDateFormatterProvider.get();
    }

    /** The onboarding analytics of the app's component, as the onboarding download screen reads it. */
    public Provider<na.AnalyticsTracker> getOnboardingAnalyticsProvider() {
        return appComponentImpl.onboardingAnalyticsProvider;
    }

    /**
     * The ritual playback's habits (app.lorvitro.usecase.GetHabitsForLorviTroUseCase): today's
     * scheduled habits by the app's clock, and the snoozed ones from the user's habits.
     */
    public app.lorvitro.usecase.GetHabitsForLorviTroUseCase ritualPlaybackUseCase() {
        return new app.lorvitro.usecase.GetHabitsForLorviTroUseCase(
                new userskill.HabitFilter(appComponentImpl.clockProvider.get()),
                appComponentImpl.userHabitRepositoryProvider.get());
    }

    /**
     * The routine presenter from app.routine.RoutinePresenterFactory (its two
     * instance bindings, the notification callback and the user storage, taken when it is first
     * asked for).
     */
    public Provider<app.routine.RoutineSyncBase> createRoutinePresenterProvider() {
        AppComponentImpl component = appComponent;
        return pd0.c_2.b(() -> (app.routine.RoutineSyncBase) new app.routine.RoutinePresenterFactory(
                component.ritualRepositoryProvider, component.alarmRepositoryProvider, component.reminderManagerProvider,
                component.checkInProcessorProvider, pd0.e_2.a(component.notificationCallbackProvider.get()),
                component.itemDaoProvider, pd0.e_2.a(component.userStorageProvider.get()), component.featureProvider,
                component.billingManagerProvider, component.analyticsProvider, component.ritualManagerProvider,
                component.routineDeletionCheckerProvider).get());
    }

    /**
     * The tutorial steps' handler as ModuleProvider 12 builds it, as the journal's tutorial host has it
     * (initializeActivityProviders): the registry of ModuleProvider 13, the done steps' store, the
     * deeplink scripts' manager.
     */
    public app.today.TutorialStepHandler createTutorialStepHandler() {
        AppComponentImpl component = appComponent;
        // The registry and the handler share one "shapeTutorials" storage: a step the handler marks
        // done is no longer the registry's next step.
        app.today.ShapeTutorialStore shapeTutorials = new app.today.ShapeTutorialStore(
                component.storageProviderProvider.get(), component.ruleEngineProvider.get());
        return (app.today.TutorialStepHandler) new app.factories.ModuleProvider(
                new app.factories.ModuleProvider(
                        () -> new tutorialconfig.TutorialConfigDependencies(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                        () -> shapeTutorials,
                        tutorialconfig.TutorialStepMapper::new, component.storageProvider, 13),
                () -> new app.tutorial.TutorialStore(shapeTutorials.shapeTutorials),
                new app.modules.DeepLinkScriptContentManagerFactory(component.ruleEngineProvider, component.remoteConfigProvider,
                        () -> (co.sylavik.shared.ruleengine.EngineContext) component.engineContextProvider.get(), component.keywordResolverProvider),
                component.clockProvider, 12).get();
    }

    /**
     * The daily pledge's content (wiring3.ServiceFactory 20): the fetcher of ModuleProvider 18 over the feed
     * repository, the Today sections config, the clock and its own fetch stamp; the card items' factory.
     */
    public app.today.sections.ContentBundle createContentBundle(app.today.sections.TodayItemsUseCase todayItems) {
        AppComponentImpl component = appComponent;
        return (app.today.sections.ContentBundle) new app.wiring3.ServiceFactory(
                new app.factories.ModuleProvider(component.feedApiProvider,
                        () -> new app.sections.SectionsConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                        component.clockProvider, app.circles.Preferences::new, 18),
                () -> todayItems.cardItemFactory, 20).get();
    }

    /**
     * A circle's sync (wiring.ProviderFactory 0 over ComponentProvider 4): the circles, the joined
     * circles, the clock, their topics' updater (ManagerFactory 19 over the onboarding prefs) and the features.
     */
    private static Provider<Object> createCircleSync(AppComponentImpl app, app.circles2.CirclesRepositoryImpl circles) {
        return new app.wiring.ProviderFactory(app.operationSchedulerProvider,
                new app.factories.ComponentProvider(() -> circles, () -> circles.membershipSource, app.clockProvider,
                        () -> new app.factories.ManagerFactory(() -> circles.membershipSource, () -> null,
                                new app.services.factory.ServiceFactory(app.storageProviderProvider, 11), 19).get(),
                        app.featureProvider, 4), 0);
    }

    /** The joined circles' topics' updater (ManagerFactory 19 over the live challenges' topics). */
    private static app.wiring.TopicSubscriptionUpdater createTopicsUpdater(AppComponentImpl app,
            app.circles2.CirclesRepositoryImpl circles) {
        return (app.wiring.TopicSubscriptionUpdater) new app.factories.ManagerFactory(
                () -> circles.membershipSource, () -> ((solnezo.LiveDravoVioManagerImpl) app.liveDravoVioManagerProvider.get()).remoteConfig,
                new app.services.factory.ServiceFactory(app.storageProviderProvider, 11), 19).get();
    }

    /** A feed's posts' attachments (PostAttachmentResolver over the live challenges' deeplinks, repository.ServiceFactory 11). */
    private static app.wiring3.PostAttachmentResolver createPostAttachmentResolver(AppComponentImpl app, tn.PledgeMapper pledgeMapper) {
        return new app.wiring3.PostAttachmentResolver(pledgeMapper, (app.wiring3.DeeplinkAttachmentResolver)
                new app.repository.ServiceFactory(app.liveDravoVioManagerProvider, () -> null, 11).get());
    }

    /** A circles feed's sorting chains (app.circles.di.CircleFeedFactory over the remote config's sorting). */
    private static co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector createCircleFeedSelector(AppComponentImpl app,
            tn.PledgeMapper pledgeMapper) {
        Provider<actions.CircleFeedSortingConfigProvider> sortingConfig = () -> (actions.CircleFeedSortingConfigProvider)
                new app.repository.ServiceFactory(app.remoteConfigProvider, app.jsonMapperProvider, 7).get();
        return (co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector) new app.circles.di.CircleFeedFactory(
                sortingConfig,
                () -> createPostAttachmentResolver(app, pledgeMapper),
                () -> new app.wiring3.FeedSectionArranger(app.clockProvider.get()),
                new app.wiring3.ScoredFeedSorterProvider(() -> new app.wiring3.RankingScorer(sortingConfig.get(),
                        app.clockProvider.get())),
                () -> new app.wiring3.PostAttachmentRefresher(pledgeMapper, app.userStorageProvider.get())).get();
    }

    /** Joining a circle (wiring.CircleModuleFactory 0) over the circle's sync. */
    private static Provider<Object> createCircleJoin(AppComponentImpl app, app.circles2.CirclesRepositoryImpl circles) {
        Provider<Object> circleSync = createCircleSync(app, circles);
        return () -> new app.wiring.CircleModuleFactory(() -> circles, () -> circles.membershipSource,
                () -> circles.localStore, circleSync, app.clockProvider, app.analyticsProvider, app.featureProvider, 0).get();
    }

    /**
     * A live feed's members (app.dailycheck.MultiServiceFactory 1): the feeds' posts over the FeedService, the
     * share config (SecondaryServiceFactory 5), the avatars' cache storage, the clock, the store's lookups
     * (CacheStore), the live challenges and the user's storage.
     */
    public app.feed.members.LoadMembersUseCase createLoadMembersUseCase() {
        AppComponentImpl app = appComponent;
        return (app.feed.members.LoadMembersUseCase) new app.dailycheck.MultiServiceFactory(
                () -> new posts.PostRepository(app.feedServiceProvider.get()),
                shareLookupProvider,
                () -> new solnezo.SolneZoStorage(app.storageProvider.get()), app.clockProvider,
                app.storeProvider, () -> AppComponentImpl.orNull(app.manualSolneZoRepositoryProvider),
                app.userStorageProvider, 1).get();
    }

    /** The Today tab's presenter, with the arguments app.today2.AppComponentProvider hands it (see initializeActivityProviders). */
    public TodayPresenter createTodayPresenter() {
        AppComponentImpl component = appComponent;
        // One rituals' state for the presenter and the items it lists.
        app.ui.today.TodayDataLoader ritualsState = new app.ui.today.TodayDataLoader(component.featureProvider.get(),
                component.onboardingCompletedProvider.get(), () -> AppComponentImpl.orNull(component.ritualDetailPresenterProvider));
        app.today.sections.TodayItemsUseCase todayItems = createTodayItemsUseCase(ritualsState);
        // The home top item (app.dailycheck.MultiServiceFactory 3) over the same card items' factory.
        app.today.sections.HomeTopContentUseCase homeTopContent = (app.today.sections.HomeTopContentUseCase)
                new app.dailycheck.MultiServiceFactory(component.hintsProvider, component.uiStorageProvider,
                        () -> new app.sections.SectionsConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                        () -> todayItems.cardItemFactory, () -> new scripts.HomeTopImageScriptExecutor(component.remoteConfigProvider.get(),
                                component.keywordResolverProvider.get(), component.ruleEngineProvider.get(),
                                (co.sylavik.shared.ruleengine.EngineContext) component.engineContextProvider.get()),
                        app.time.AppDateTime::getInstance, component.clockProvider, 3).get();
        return new TodayPresenter(component.repositoryComponentProvider.get(), todayItems,
                (app.notifications2.NotificationCallback) AppComponentImpl.orNull(component.notificationCallbackProvider),
                AppComponentImpl.orNull(component.reminderManagerProvider), component.uiStorageProvider.get(), component.userStorageProvider.get(),
                AppComponentImpl.orNull(component.feedbackOperationsProvider), component.onboardingStateProvider.get(),
                AppComponentImpl.orNull(component.syncDravoVioUseCaseProvider), AppComponentImpl.orNull(component.billingManagerProvider),
                ritualsState, component.onboardingCompletedProvider.get(), component.onboardingCompletedProvider.get(), component.analyticsProvider.get(),
                AppComponentImpl.orNull(component.liveDravoVioManagerProvider), createLoadMembersUseCase(), component.dailyCheckManagerProvider.get(),
                component.backupRestoreUseCaseProvider.get(),
                app.today2.TodayViewCallbacksProvider.SingletonHolder.INSTANCE.get(), component.remoteConfigProvider.get(),
                () -> null, (app.dailycheck2.RitualManager) AppComponentImpl.orNull(component.ritualManagerProvider), null,
                component.tabsProviderProvider.get(), component.featureProvider.get(), component.createDeeplinkLauncher(),
                (app.today.sections.FeatureConfig) null, createTutorialStepHandler(),
                (app.today.sections.SectionsState) app.today.sections.PlainObjectProvider.SingletonHolder.INSTANCE.get(),
                homeTopContent, createContentBundle(todayItems), (app.postdetails.PostDetailsHolder) new app.repository.ComponentFactory(component.authManagerProvider, 10).get(),
                new app.feature.TodoHabitsGate(component.featureProvider.get()), component.clockProvider.get(),
                new app.factories.MiriVexHandlerFactory(component.uiStorageProvider, component.ruleEngineProvider, component.analyticsProvider).get(),
                component.todayPlanManagerProvider.get(), null, component.ritualRepositoryProvider.get(), null,
                new app.skill.factories.SkillLevelSeenMarkerFactory(component.goalRepositoryProvider).get(),
                new app.factories.SkillLevelActivatorFactory(component.goalRepositoryProvider, component.clockProvider).get(),
                // The tutorial steps run while the onboarding flow is still to run (neither completed nor skipped).
                (app.language.LanguageRepository) component.onboardingStateProvider.get()::isEnabled);
    }

    /**
     * Today's EDITORIAL section's cards (app.editorial2.EditorialDataProvider): the editorial
     * configs (as coaching2.ServiceProvider 3 builds them), the titles' keywords, the live
     * challenges, the card resolver (EditorialContentProviderFactory 0: the content's repositories, the
     * weekly challenges the live challenges' manager finds, ComponentFactory 20, 19 and 18, the share
     * lookup of SecondaryServiceFactory 5, the participants' counts the live challenges' manager holds, the
     * labels, the rule engine), a new colour palette (ColorPaletteFactory), the automated cards
     * (wiring3.ServiceFactory 18 over 17's config resolver and PresenterProvider's EditorialServices) and
     * the stacked images (ModuleProvider 16: the visual cards as content4.ServiceFactory builds them, the
     * stored sets of DomainProviderFactory 15 in ComponentFactory's holder).
     */
    public app.editorial2.EditorialDataProvider createEditorialDataProvider() {
        AppComponentImpl component = appComponent;
        solnezo.LiveDravoVioManager liveChallenges = AppComponentImpl.orNull(component.liveDravoVioManagerProvider);
        app.editorial2.EditorialCardResolver cards = (app.editorial2.EditorialCardResolver)
                new app.editorial2.EditorialContentProviderFactory(component.keywordResolverProvider,
                        () -> new app.binding.SourceBinding(component.repositoryComponentProvider.get(),
                                (app.editorial.EditorialChallengeIds) app.editorial.EditorialChallengeIdsFactory.Holder.INSTANCE.get()),
                        () -> ((solnezo.LiveDravoVioManagerImpl) liveChallenges).findWeeklyChallenge,
                        new app.repository.ComponentFactory(component.repositoryComponentProvider, 20),
                        shareLookupProvider,
                        () -> liveChallenges, new app.repository.ComponentFactory(component.clockProvider, 19),
                        () -> ((solnezo.LiveDravoVioManagerImpl) liveChallenges).notificationIds,
                        component.clockProvider, new app.repository.ComponentFactory(component.stringProviderProvider, 18),
                        () -> new app.coaching.strings.EditorialLabels(component.stringProviderProvider.get()),
                        component.ruleEngineProvider, 0).get();
        editorial3.RandomDailyStore dailyStore = new editorial3.RandomDailyStore(component.storageProviderProvider.get());
        app.config.DailyInfographicConfigProvider infographics = new app.config.DailyInfographicConfigProvider(
                component.remoteConfigProvider.get(), component.jsonMapperProvider.get());
        app.language.DaysSinceOnboarding days = new app.language.DaysSinceOnboarding(component.eventCounterStorageProvider.get(),
                component.clockProvider.get());
        editorial3.EditorialCardRouter router = new editorial3.EditorialCardRouter(
                new editorial3.EditorialConfigResolver(dailyStore, component.clockProvider.get()), new editorial3.EditorialServices(
                (editorial3.AutomatedChallengeCollectionConfigRemote) new app.repository.ServiceFactory(component.remoteConfigProvider,
                        component.jsonMapperProvider, 28).get(), liveChallenges,
                (challenge.NextChallengeCalculator) new app.repository.ComponentFactory(component.clockProvider, 19).get(),
                component.repositoryComponentProvider.get(), cards, dailyStore, component.clockProvider.get(), infographics, days));
        editorial3.EditorialCollectionCreator stackedImages = new editorial3.EditorialCollectionCreator(component.repositoryComponentProvider.get(),
                new editorial3.VisualCardResolver(infographics, cards, dailyStore, component.clockProvider.get(), days),
                new editorial2.EditorialDataSourceHolder(new editorial2.EditorialStackedButtonsDataSource(component.databaseProvider.get(),
                        new editorial2.EditorialStackButtonMapper(), new app.storage.BackgroundExecutor())), component.clockProvider.get());
        return new app.editorial2.EditorialDataProvider(new app.editorial.EditorialConfigProvider(component.remoteConfigProvider.get(),
                component.jsonMapperProvider.get(), null), component.keywordResolverProvider.get(), liveChallenges, cards,
                (app.editorial2.ColorPalette) app.editorial2.ColorPaletteFactory.Holder.INSTANCE.get(), router, stackedImages,
                new app.editorial.EditorialAnalytics());
    }

    /**
     * The coaching configs of the remote config (a new CoachingTimeFrames on each get()), as the coaching player,
     * the daily coachings and Today read them.
     */
    public app.modules.CoachingTimeFramesFactory createCoachingTimeFrames() {
        AppComponentImpl component = appComponent;
        return new app.modules.CoachingTimeFramesFactory(component.featureProvider,
                () -> new app.coachingconfig.MorningConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                () -> new app.coachingconfig.NightlyConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                () -> new app.coachingconfig.FocusConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                () -> new app.coachingconfig.HealthyConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                () -> new app.coaching2.GarviDexPlayerConfig(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()));
    }

    /**
     * The daily coaching cards' builder: the flags, the coachings of the week (CoachingHabitFinder over the week
     * positions, the coachings' store, the clock, the flags and the files), the clock, the strings and the given
     * coaching configs.
     */
    public app.coaching.DailyCoachingItemFactory createDailyCoachingItemFactory(app.coaching5.CoachingTimeFrames timeFrames) {
        AppComponentImpl component = appComponent;
        return new app.coaching.DailyCoachingItemFactory(component.featureProvider.get(), new app.coaching5.CoachingHabitFinder(
                (app.coaching5.WeekPositionStore) new app.services.factory.ServiceFactory(component.storageProvider, 24).get(),
                component.coachingStoreProvider.get(), component.clockProvider.get(), component.featureProvider.get(),
                component.fileStorageProvider.get(), timeFrames), component.clockProvider.get(),
                component.stringProviderProvider.get(), timeFrames);
    }

    /**
     * The Today tab's items (TodayItemsUseCase): the routines'
     * list (TodayListBuilder over the card items' ItemFactory), the ritual items (repository.ServiceFactory2 3),
     * the configs from remote config, the habit icons, the app's Today plan (also the card items'), the
     * plan cards' type labels (todayplan.GoalTypeTitleResolver), the current skill level finder and its
     * seen marker, the streak (StreakLoader over the streak days and the weekday names, as the streak
     * overview builds them), the EDITORIAL section's cards (createEditorialDataProvider), the daily coaching cards
     * (createDailyCoachingItemFactory, as the ritual player's). Not bound yet, so null: the batch items, the calendar; and in
     * the card items the section store, welcome header, today's dependencies.
     */
    public app.today.sections.TodayItemsUseCase createTodayItemsUseCase(app.today.sections.RitualsStateObserver ritualsState) {
        AppComponentImpl component = appComponent;
        // The ritual cards' section titles name all the ritual's habits (no config gives a limit).
        feed2.ItemFactory items = new feed2.ItemFactory(component.featureProvider.get(), component.remoteConfigProvider.get(),
                component.repositoryComponentProvider.get(), new cards.SectionStore(() -> null), new cards.CardSorter(), component.ritualTimeCalculator(),
                // The current ritual card's look (wiring3.ServiceFactory 6 over ServiceFactory 5's config source).
                (launchconfig.ConfigProvider) new app.wiring3.ServiceFactory(ritual.LaunchRitualMapper::new,
                        new app.wiring3.ServiceFactory(component.remoteConfigProvider, component.jsonMapperProvider, 5), 6).get(),
                component.userStorageProvider.get(), component.todayPlanManagerProvider.get(), component.keywordResolverProvider.get(),
                component.dayEndPreferenceProvider.get(), new app.coaching.strings.MinuteFormatter(component.stringProviderProvider.get()),
                AppComponentImpl.orNull(component.reminderManagerProvider), createEditorialDataProvider(),
                new todayplan.GoalTypeTitleResolver(component.stringProviderProvider.get()), null, null,
                app.time.AppDateTime.getInstance(), component.clockProvider.get(), component.jsonMapperProvider.get());
        // The live challenge card (factories2.ProviderFactory 3): the live challenges, the challenges' repository, the
        // flags, the UI storage, the participants' counts (the live challenges' manager's) and the current skill
        // track's id.
        solnezo.SolneZoCardFactory liveChallengeCard = (solnezo.SolneZoCardFactory) new app.factories2.ProviderFactory(
                () -> AppComponentImpl.orNull(component.liveDravoVioManagerProvider), component.challengeRepositoryProvider,
                component.featureProvider, component.uiStorageProvider,
                () -> ((solnezo.LiveDravoVioManagerImpl) component.liveDravoVioManagerProvider.get()).notificationIds,
                component.currentDravoVioProvider, 3).get();
        return new app.today.sections.TodayItemsUseCase(component.repositoryComponentProvider.get(), items, ritualsState, liveChallengeCard,
                createDailyCoachingItemFactory(createCoachingTimeFrames().get()), component.featureProvider.get(),
                (app.today.sections.RitualItemBuilder) new app.repository.ServiceFactory2(component.repositoryComponentProvider,
                        app.time.AppDateTime::getInstance, component.clockProvider, () -> component.reminderManagerProvider.get(),
                        component.dayEndPreferenceProvider, component.uiStorageProvider, component.remoteConfigProvider,
                        () -> new nl.TextFormatter(component.contextProvider), 3).get(),
                new today.config.ConfigDependencies(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                new app.sections.SectionsConfigProvider(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                component.ruleEngineProvider.get(),
                new app.today.feed.TodayListBuilder(component.repositoryComponentProvider.get(), items, ritualsState),
                new today.config.TodayPlanRemoteConfig(component.remoteConfigProvider.get(), component.jsonMapperProvider.get()),
                new app.common.HabitIcons(component.dayEndPreferenceProvider.get()), null, null, component.todayPlanManagerProvider.get(),
                new app.skill.CurrentSkillLevelFinder(component.userStorageProvider.get(), component.goalRepositoryProvider.get()),
                new app.skill.factories.SkillLevelSeenMarkerFactory(component.goalRepositoryProvider).get(),
                new app.calendar.StreakLoader((app.repository.StreakRepository) component.sessionRepositoryProvider.get(), new WeekdayNamesProvider(new Clock(),
                        new WeekdayInitialsProvider(component.clockProvider.get(), component.languageSelectorProvider.get()),
                        new UserLocaleResolver(component.languageSelectorProvider.get()))));
    }

    /** The main tabs' presenter, as app.tabs3.MainTabsPresenterFactory builds it. */
    public Provider<app.tabs3.MainTabsPresenter> createMainTabsPresenterProvider() {
        AppComponentImpl component = appComponent;
        return pd0.c_2.b(() -> (app.tabs3.MainTabsPresenter) new app.tabs3.MainTabsPresenterFactory(
                component.repositoryComponentProvider::get, component.dayEndPreferenceProvider::get,
                component.featureProvider::get, component.syncHelperProvider::get,
                challengeEnabledProviderProvider::get, component.clockProvider::get, component.tabsProviderProvider::get,
                component.analyticsProvider::get, () -> new HabitSorter(component.clockProvider.get())).get());
    }

    /** The app's sound manager, as the congrat scenes read it from the activity's component. */
    public sound.SoundManager soundManager() {
        return (sound.SoundManager) appComponentImpl.soundManagerProvider.get();
    }

    /** The billing flows of one screen, over the app's purchase manager and billing client. */
    static AndroidPurchaseManager createPurchaseManager(AppComponentImpl app, androidx.appcompat.app.e_2 activity) {
        app.analytics.AnalyticsTracker analytics = app.analyticsProvider.get();
        return new AndroidPurchaseManager((co.sylavik.app.ui.screen.BaseActivity) activity, app.androidBillingProvider.get(),
                app.billingManagerProvider.get(), app.inventoryManagerProvider.get(),
                (app.async.PurchaseCancelManager) new app.factories.ManagerFactory(app.inventoryManagerProvider,
                        app.subscriptionBillingApiProvider, app.backendFunctionsApiProvider, 5).get(),
                app.remoteConfigProvider.get(), app.userStorageProvider.get(), new settings.SettingBypassSphere(),
                (UserAuthManager) app.authManagerProvider.get(), app.subscriptionBillingApiProvider.get(),
                new sphere.SphereDialogsConfigProvider(app.remoteConfigProvider.get(), app.jsonMapperProvider.get()),
                app.purchaseUpdateListenerProvider.get(), (app.async.PurchaseTransformer) new app.factories.PairSwitchProvider(
                        app.userStorageProvider, app.onboardingStateProvider, 8).get(), analytics,
                new app.clicks.InAppDialogs(app.createDeeplinkLauncher()), new reminder.TrialReminderDialogConfigProvider(),
                new billing.PurchaseEnvironmentProvider(), app.trialHandlerProvider.get(),
                new purchase.ProductFetchAnalytics(analytics), new app.premium.GetPremiumTypeUseCase(app.userStorageProvider.get()),
                app.createDeeplinkLauncher());
    }

    public ActivityComponentImpl(AppComponentImpl appComponent, androidx.appcompat.app.e_2 activity) {
        this.appComponent = appComponent;
        this.appComponentImpl = appComponent;
        this.AppComponentImpl = appComponent;
        this.instanceFactory = pd0.e_2.a(activity);
        this.activityInstance = instanceFactory;
        this.contextProvider = pd0.e_2.a((Context) activity);
        this.activityProvider = instanceFactory;
        this.getAppCompatActivityProvider = instanceFactory;
        this.appCompatActivityProvider = instanceFactory;
        // The screen's purchase manager (Settings, profile, purchases): set before the providers
        // that take it (the congrat reinforce deeplink handler), over the app's billing.
        this.purchaseManagerProvider = pd0.c_2.b(() -> createPurchaseManager(appComponent, activity));
        this.androidPurchaseManagerProvider = purchaseManagerProvider;
        initializeActivityProviders();
    }
}
