package app.injection;

import journal.JournalPresenter;
import android.content.Context;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.deeplink.handler.CongratReinforceDeeplinkHandler;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;

import settings.SettingsPresenter;

import app.coaching.presenter.CoachingPresenter;

import widgets.WidgetUpdater;

import linking.DeepLinkConfig;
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

import backup.BackupRestoreUseCase;
import subscriptions.SubscriptionManager;
import subscriptions.SubscriptionState;

import today.TodayPresenter;
import app.today.sections.TodayItemsUseCase;
import modules.FeatureModule;
import modules.ScreenModule;

/**
 * Apart from self and AppComponentImpl, every field is public and non-final, so any code holding
 * this instance can read or replace it. Reference fields start as null until something assigns
 * them, and this class does not check for that.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    public je0.a_2<mood.MoodTracker> moodTrackerProvider;
    public je0.a_2<TodayPresenter> todayPresenterProvider;
    public je0.a_2<TodayItemsUseCase> todayItemsUseCaseProvider;
    public je0.a_2<today.TodayCardFactory> todayCardFactoryProvider;
    public je0.a_2<streaks.StreakCalculator> streakCalculatorProvider;
    public je0.a_2<badges.BadgeManager> badgeManagerProvider;
    public je0.a_2<insights.InsightsProvider> insightsProviderProvider;
    public je0.a_2<letters.LetterRepository> letterRepositoryProvider;
    /**
     * This and the other module and factory fields hold their types directly, while most fields
     * are wrapped in je0.a_2. Reading one of the wrapped fields therefore does not give the
     * wrapped type without a further call on the wrapper.
     */
    public ActivityModule activityModule;
    public je0.a_2<app.skill3.SkillLevelPresenter> skillLevelPresenterProvider;
    public je0.a_2<SkillLevelRepository> skillLevelRepositoryProvider;
    public je0.a_2<SettingsPresenter> settingsPresenterProvider;
    public je0.a_2<pledges.PledgeManager> pledgeManagerProvider;
    public je0.a_2<rewards.RewardManager> rewardManagerProvider;
    public je0.a_2<goals.GoalProgressTracker> goalProgressTrackerProvider;
    public je0.a_2<congrats.CongratScenePresenter> congratScenePresenterProvider;
    public je0.a_2<reinforce.ReinforceScreenLauncher> reinforceScreenLauncherProvider;
    public je0.a_2<celebration.CelebrationLauncher> celebrationLauncherProvider;
    public je0.a_2<sharing.ShareManager> shareManagerProvider;
    public je0.a_2<CongratReinforceDeeplinkHandler> congratReinforceDeeplinkHandlerProvider;
    public je0.a_2<app.dailycheck.DeepLinkRouter> deepLinkRouterProvider;
    public je0.a_2<sounds.SoundPlayer> soundPlayerProvider;
    public je0.a_2<today.TodayHeaderController> todayHeaderControllerProvider;
    public je0.a_2<coaching.CoachingRepository> coachingRepositoryProvider;
    public je0.a_2<CoachingPresenter> coachingPresenterProvider;
    public je0.a_2<coaching.CoachingItemFactory> coachingItemFactoryProvider;
    public je0.a_2<audio.AudioPlayerController> audioPlayerControllerProvider;
    public je0.a_2<training.TrainingManager> trainingManagerProvider;
    public je0.a_2<JournalPresenter> journalPresenterProvider;
    public je0.a_2<history.HistoryRepository> historyRepositoryProvider;
    public NavigationFactory navigationFactory;
    public je0.a_2<circles.CirclePresenter> circlePresenterProvider;
    public je0.a_2<feed.FeedPresenter> feedPresenterProvider;
    public je0.a_2<members.MemberListPresenter> memberListPresenterProvider;
    public je0.a_2<profile.ProfilePresenter> profilePresenterProvider;
    public je0.a_2<onboarding.OnboardingPresenter> onboardingPresenterProvider;
    public PresenterFactory presenterFactory;
    public je0.a_2<journeys.JourneyPresenter> journeyPresenterProvider;
    public je0.a_2<DeepLinkConfig> deepLinkConfigProvider;
    public je0.a_2<challenges.ChallengeListPresenter> challengeListPresenterProvider;
    public je0.a_2<achievements.AchievementManager> achievementManagerProvider;
    public je0.a_2<SubscriptionManager> subscriptionManagerProvider;
    public je0.a_2<subscriptions.SubscriptionRepository> subscriptionRepositoryProvider;
    public je0.a_2<downloads.DownloadManager> downloadManagerProvider;
    public je0.a_2<rituals.RitualRepository> ritualRepositoryProvider;
    public je0.a_2<ritual.RitualPresenter> ritualPresenterProvider;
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
     * Unlike its neighbours, this field is typed pd0.e_2 rather than je0.a_2<...>, so it cannot be
     * passed where a je0.a_2 is expected without conversion.
     */
    public pd0.e_2 instanceFactory;
    public je0.a_2<Context> contextProvider;
    public je0.a_2<users.UserManager> userManagerProvider;
    public je0.a_2<permissions.PermissionChecker> permissionCheckerProvider;
    public je0.a_2<permissions.PermissionRequester> permissionRequesterProvider;
    public je0.a_2<permissions.PermissionDialogProvider> permissionDialogProviderProvider;
    public je0.a_2<permissions.PermissionCallback> permissionCallbackProvider;
    public factories.ViewModelFactory viewModelFactory;
    public je0.a_2<permissions.PermissionsHelper> permissionsHelperProvider;
    public je0.a_2<ScreenNavigator> screenNavigatorProvider;
    public lifecycle.LifecycleObserverFactory lifecycleObserverFactory;
    public analytics.AnalyticsFactory analyticsFactory;
    public je0.a_2<navigation.BackStackHandler> backStackHandlerProvider;
    /**
     * The type argument is androidx.appcompat.app.e_2, not Context. A value from this field is not
     * interchangeable with one from contextProvider, even if both are obtained from the same
     * screen.
     */
    public je0.a_2<androidx.appcompat.app.e_2> getAppCompatActivityProvider;
    public je0.a_2<purchases.PurchaseFlow> purchaseFlowProvider;
    public je0.a_2<PendingDeepLinkProvider> pendingDeepLinkProvider;
    public je0.a_2<live.SolneZoManager> solneZoManagerProvider;
    public je0.a_2<today.TodayStateObserver> todayStateObserverProvider;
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
    public je0.a_2<habits.HabitRepository> habitRepositoryProvider;
    public je0.a_2<BackupRestoreUseCase> backupRestoreUseCaseProvider;
    public je0.a_2<feedback.FeedbackManager> feedbackManagerProvider;
    public factories.UseCaseFactory useCaseFactory;
    public je0.a_2<popups.PopupManager> popupManagerProvider;
    public je0.a_2<offers.OfferManager> offerManagerProvider;
    public je0.a_2<skills.DravoVioPresenter> dravoVioPresenterProvider;
    public je0.a_2<PurchaseVerifier> purchaseVerifierProvider;
    public je0.a_2<AndroidPurchaseManager> androidPurchaseManagerProvider;
    /**
     * The wrapped type here is co.sylavik.shared.util.Lazy<SubscriptionState>, not
     * SubscriptionState itself. Getting a SubscriptionState from this field takes one step through
     * je0.a_2 and another through Lazy.
     */
    public je0.a_2<co.sylavik.shared.util.Lazy<SubscriptionState>> subscriptionStateProvider;
    public factories.RepositoryFactory repositoryFactory;
    public media.MediaPlayerFactory mediaPlayerFactory;
    public ManagerFactory managerFactory;
    public ExperimentFactory experimentFactory2;
    public je0.a_2<messages.MessageCenter> messageCenterProvider;
    public ControllerFactory controllerFactory;
    public notifications.NotificationFactory notificationFactory;
    public je0.a_2<WidgetUpdater> widgetUpdaterProvider;
    public je0.a_2<alarms.AlarmScheduler> alarmSchedulerProvider;
    public je0.a_2<paywall.PaywallPresenter> paywallPresenterProvider;
    public je0.a_2<campaigns.CampaignManager> campaignManagerProvider;
    public ScreenModule screenModule;
    public modules.BaseModule baseModule;
    public je0.a_2<alarms.AlarmStore> alarmStoreProvider;
    public sync.SyncScheduler syncScheduler;
    public notifications.NotificationFactory notificationFactory2;
    public modules.BaseModule baseModule2;
    public discover.DiscoverFactory discoverFactory;
    public images.ImageLoaderFactory imageLoaderFactory;
    public je0.a_2<editorial.EditorialPresenter> editorialPresenterProvider;
    public je0.a_2<sync.SyncManager> syncManagerProvider;
    public je0.a_2<DeepLinkIntentHandler> deepLinkIntentHandlerProvider;
    public FeatureModule featureModule;
    public analytics.AnalyticsFactory analyticsFactory2;
    public NavigationFactory navigationFactory2;
    public factories.HandlerFactory handlerFactory;
    public lifecycle.LifecycleObserverFactory lifecycleObserverFactory2;
    public factories.ServiceFactory serviceFactory;
    public je0.a_2<tags.TagRepository> tagRepositoryProvider;
    public je0.a_2<rating.RatingManager> ratingManagerProvider;
    public je0.a_2<accounts.AccountManager> accountManagerProvider;
    public je0.a_2<login.LoginPresenter> loginPresenterProvider;
    public je0.a_2<GetChallengeListUseCase> getChallengeListUseCaseProvider;
    public je0.a_2<interactions.InteractionManager> interactionManagerProvider;
    public je0.a_2<referral.ReferralManager> referralManagerProvider;
    public je0.a_2<routines.RoutineSyncManager> routineSyncManagerProvider;
    public je0.a_2<interactions.InteractionRepository> interactionRepositoryProvider;
    public je0.a_2<surveys.SurveyPresenter> surveyPresenterProvider;
    public je0.a_2<quizzes.QuizPresenter> quizPresenterProvider;
    public je0.a_2<inbox.InboxPresenter> inboxPresenterProvider;
    /**
     * These three fields carry fully qualified co.sylavik.app.ui.tutorialstep.home types, not
     * imported simple names. A same-named import added to this file would not change what they
     * refer to.
     */
    public je0.a_2<co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController> tutorialHomeStepControllerProvider;
    public je0.a_2<co.sylavik.app.ui.tutorialstep.home.TutorialTargetViewProvider> tutorialTargetViewProviderProvider;
    public je0.a_2<co.sylavik.app.ui.tutorialstep.home.TutorialViewOpacityModifier> tutorialViewOpacityModifierProvider;
    public je0.a_2<routines.RoutinePresenter> routinePresenterProvider;
    public notifications.NotificationFactory notificationFactory3;
    public je0.a_2<calendar.CalendarManager> calendarManagerProvider;
    public je0.a_2<stats.StatsPresenter> statsPresenterProvider;
    public ManagerFactory managerFactory2;
    public je0.a_2<deeplinks.DeepLinkParser> deepLinkParserProvider;
    public je0.a_2<search.SearchPresenter> searchPresenterProvider;
    public media.MediaPlayerFactory mediaPlayerFactory2;
    public je0.a_2<playlists.PlaylistManager> playlistManagerProvider;
    public je0.a_2<banners.BannerManager> bannerManagerProvider;
    public factories.ViewModelFactory viewModelFactory2;
    public je0.a_2<levels.LevelManager> levelManagerProvider;
    public je0.a_2<themes.ThemeManager> themeManagerProvider;
    public je0.a_2<CommunityPresenter> communityPresenterProvider;
    public je0.a_2<journal.JournalRepository> journalRepositoryProvider;
    public je0.a_2<setup.OnboardingRepository> onboardingRepositoryProvider;
    public FeatureModule featureModule2;
    public modules.BaseModule baseModule3;
    public dialogs.DialogModule dialogModule;
    public je0.a_2<journal.JournalEntryFormatter> journalEntryFormatterProvider;
    public je0.a_2<invitations.InvitationManager> invitationManagerProvider;
    public je0.a_2<chat.ChatPresenter> chatPresenterProvider;
    public je0.a_2<premium.PremiumManager> premiumManagerProvider;
    public lifecycle.LifecycleObserverFactory lifecycleObserverFactory3;
    public je0.a_2<bookmarks.BookmarkRepository> bookmarkRepositoryProvider;
    public je0.a_2<chatbot.ChatbotPresenter> chatbotPresenterProvider;
    public je0.a_2<community.CommunityRepository> communityRepositoryProvider;
    public ControllerFactory controllerFactory2;
    public factories.DialogFactory dialogFactory;
    public video.VideoPlayerFactory videoPlayerFactory;
    public ControllerFactory controllerFactory3;
    public FeatureModule featureModule3;
    public je0.a_2<storage.FileStore> fileStoreProvider;
    public je0.a_2<timers.TimerManager> timerManagerProvider;
    public je0.a_2<dravovio.SkillLevelItemFactory> skillLevelItemFactoryProvider;
    public je0.a_2<sleep.SleepTracker> sleepTrackerProvider;
    public je0.a_2<tabs.TabsPresenter> tabsPresenterProvider;
    public je0.a_2<home.HomePresenter> homePresenterProvider;
    public je0.a_2<cards.CardFactory> cardFactoryProvider;
}
