package app.injection;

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
import circlefeed.CircleFeedPresenter;
import circlefeed.CirclePostPresenter;
import circlefeed.CirclePostPresenterFactory;
import circlehome.CircleHomePresenter;
import circleinvites.CircleInvitePresenter;
import circlelinks.CircleLinkFactory;
import circlelist.CircleListPresenter;
import circlemembers.CircleMembersPresenter;
import circleprofile.CircleProfilePresenter;
import challenges.ChallengePresenter;
import coaching.CoachingPresenter;
import coachingfactories.CoachingFactory;
import coachingfactories.HabitStatsFactory;
import coachingfactories.SchedulerFactory;
import coachingfactories.SettingsFactory;
import coachingplayer.CoachingPlayerPresenter;
import community.CommunityFactory;
import congrats.CongratPresenter;
import congrats.CongratTimingFactory;
import contentfactories.ContentFactory;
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
import linking.DeepLinkConfig;
import onboarding.OnboardingFlowPresenter;
import onboardingsteps.OnboardingStepPresenter;
import planfactories.PlanFactory;
import progresstracking.ProgressPresenter;
import purchasefactories.PurchaseFactory;
import app.dailycheck2.ReminderListener;
import reminders.ReminderScheduler;
import remindersetup.ReminderListenerFactory;
import reports.ReportPresenter;
import repositories.RepositoryFactory;
import repositories.StorageFactory;
import ritualedit.RitualEditPresenter;
import ritualfactories.RitualFactory;
import ritualhistory.RitualHistoryPresenter;
import rituallist.RitualListPresenter;
import rituals.RitualEditorPresenter;
import rituals.RitualPresenter;
import ritualsounds.RitualSoundPresenter;
import ritualsummary.RitualSummaryPresenter;
import settings.AccountSettingsPresenter;
import settings.SettingsPresenter;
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
import superpowerlist.SuperPowerListPresenter;
import timelinefactories.TimelineFactory;
import timing.DateProviderFactory;
import timing.TimeZoneProviderFactory;
import trainingfactories.TrainingPresenterFactory;
import tutorial.TutorialManager;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.handler.CongratReinforceDeeplinkHandler;
import co.sylavik.app.ui.tutorialstep.home.HomeTutorialStepPresenter;
import co.sylavik.shared.data.source.remote.RemoteDataFactory;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;

/**
 * Holds the activity-level bindings as public fields, most of which initializeActivityProviders
 * fills from appComponent. Several fields are only read there and never assigned by it:
 * activityProvider, activityInstance, purchaseManagerProvider, purchaseStateFactory,
 * configFactory, circleLinkFactory, repositoryFactory, dravoVioFactory, remoteDataFactory,
 * journeyFactory, interactionFactory, storageFactory, circleRepositoryFactory, ritualFactory,
 * contentFactory and tutorialManagerProvider. Whatever they hold when that method runs is what
 * gets wired in, so assign them first.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    public je0.a_2<HabitStatsPresenter> habitStatsPresenterProvider;
    public je0.a_2<BaseSkillPresenter> skillPresenterProvider;
    public je0.a_2<SkillLevelStoreBase> skillLevelStoreProvider;
    public je0.a_2<SkillTrackPresenter> dravoVioPresenterProvider;
    public je0.a_2<RitualEditPresenter> ritualEditPresenterProvider;
    public je0.a_2<RitualListPresenter> ritualListPresenterProvider;
    public je0.a_2<HabitEditPresenter> habitEditPresenterProvider;
    public je0.a_2<DravoVioListPresenter> dravoVioListPresenterProvider;
    /**
     * Kept as a plain factory rather than a provider so the two settings presenters are built from
     * the very same instance.
     */
    public SessionPresenterFactory sessionPresenterFactory;
    public je0.a_2<SettingsPresenter> settingsPresenterProvider;
    public je0.a_2<AccountSettingsPresenter> accountSettingsPresenterProvider;
    public je0.a_2<OnboardingFlowPresenter> onboardingFlowPresenterProvider;
    public je0.a_2<RitualHistoryPresenter> ritualHistoryPresenterProvider;
    public je0.a_2<SuperPowerListPresenter> superPowerListPresenterProvider;
    public je0.a_2<OnboardingStepPresenter> onboardingStepPresenterProvider;
    public je0.a_2<CircleHomePresenter> circleHomePresenterProvider;
    public je0.a_2<CircleProfilePresenter> circleProfilePresenterProvider;
    public je0.a_2<CircleCommentsPresenter> circleCommentsPresenterProvider;
    public je0.a_2<RitualSoundPresenter> ritualSoundPresenterProvider;
    public je0.a_2<CongratReinforceDeeplinkHandler> congratReinforceDeeplinkHandlerProvider;
    public je0.a_2<CongratPresenter> congratPresenterProvider;
    public je0.a_2<DeeplinkRouter> deeplinkRouterProvider;
    public je0.a_2<SkillGoalPresenter> skillGoalPresenterProvider;
    public je0.a_2<CircleFeedPresenter> circleFeedPresenterProvider;
    public je0.a_2<AggregatedFeedBasePresenter> aggregatedFeedPresenterProvider;
    public je0.a_2<CirclePostPresenter> circlePostPresenterProvider;
    public je0.a_2<CircleListPresenter> circleListPresenterProvider;
    public je0.a_2<CircleMembersPresenter> circleMembersPresenterProvider;
    public je0.a_2<BaseCreateCirclePresenter> createCirclePresenterProvider;
    public je0.a_2<CircleInvitePresenter> circleInvitePresenterProvider;
    public PlanFactory planFactory;
    public je0.a_2<ProgressPresenter> progressPresenterProvider;
    public je0.a_2<HabitHeadlinePresenter> habitHeadlinePresenterProvider;
    public je0.a_2<HabitStreakPresenter> habitStreakPresenterProvider;
    public je0.a_2<HabitRepetitionPresenter> habitRepetitionPresenterProvider;
    public je0.a_2<GoalDetailPresenter> goalDetailPresenterProvider;
    /**
     * Stored as a field, not just a local, because the feature config factory later reads it back
     * through the field.
     */
    public UseCaseFactory skillLevelUseCaseFactory;
    public je0.a_2<SkillLevelPresenter> skillLevelPresenterProvider;
    public je0.a_2<DeepLinkConfig> deepLinkConfigProvider;
    public je0.a_2<CoachingPresenter> coachingPresenterProvider;
    public je0.a_2<CoachingPlayerPresenter> coachingPlayerPresenterProvider;
    public je0.a_2<ReminderListener> reminderListenerProvider;
    public je0.a_2<ReminderScheduler> reminderSchedulerProvider;
    public je0.a_2<JourneyPresenter> journeyPresenterProvider;
    public je0.a_2<RitualPresenter> ritualPresenterProvider;
    public je0.a_2<RitualEditorPresenter> ritualEditorPresenterProvider;
    /**
     * Final and the only source of application-wide bindings here. Every "app." reference in the
     * wiring method reads from it.
     */
    public final AppComponentImpl appComponent;
    public pd0.e_2 activityInstance;
    public je0.a_2<androidx.appcompat.app.e_2> activityProvider;
    public RemoteDataFactory remoteDataFactory;
    public je0.a_2<AndroidPurchaseManager> purchaseManagerProvider;
    public PurchaseFactory purchaseStateFactory;
    public ConfigFactory configFactory;
    public CircleLinkFactory circleLinkFactory;
    public RepositoryFactory repositoryFactory;
    public DravoVioFactory dravoVioFactory;
    public je0.a_2<RitualSummaryPresenter> ritualSummaryPresenterProvider;
    public je0.a_2<ChallengePresenter> challengePresenterProvider;
    public je0.a_2<GetChallengeListUseCase> getChallengeListUseCaseProvider;
    public je0.a_2<TutorialManager> tutorialManagerProvider;
    public je0.a_2<StreakPresenter> streakPresenterProvider;
    public je0.a_2<ReportPresenter> reportPresenterProvider;
    public je0.a_2<HeadlinePresenter> headlinePresenterProvider;
    public je0.a_2<HomeTutorialStepPresenter> homeTutorialStepPresenterProvider;
    public je0.a_2<DailyCheckPresenter> dailyCheckPresenterProvider;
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
    public je0.a_2<SettingsRouter> settingsRouterProvider;
    public je0.a_2<HabitSuggestionPresenter> habitSuggestionPresenterProvider;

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
                app.contextFactory, app.downloadManagerProvider, app.preferenceStoreProvider,
                app.premiumManagerProvider, app.featureProvider, app.analyticsProvider, app.userAccountProvider,
                app.appStorageProvider, app.remoteConfigFactory, 4));
        habitStreakPresenterProvider = pd0.c_2.b(new RepositoryFactory(app.userActionRepositoryProvider, 23));
        habitRepetitionPresenterProvider = pd0.c_2.b(new HabitFactory(app.habitRepositoryProvider,
                app.skillRepositoryProvider, app.skillLevelRepositoryProvider, app.dravoVioRepositoryProvider, 19));
        this.goalDetailPresenterProvider = pd0.c_2.b(new GoalFactory(app.trainingRepositoryProvider,
                app.trainingStepRepositoryProvider, app.contextFactory, app.goalSyncServiceProvider,
                app.premiumManagerProvider, 12));
        // The chained assignment keeps the field and the local pointing at one object. The skill
        // level presenter gets the local now, and the feature config factory later gets the field,
        // so both share it.
        UseCaseFactory levelUseCaseFactory = this.skillLevelUseCaseFactory = new UseCaseFactory(app.userFactory,
                app.eventBusProvider, app.reminderStoreProvider, app.featureProvider, 15);
        skillLevelPresenterProvider = pd0.c_2.b(new SkillLevelPresenterFactory(app.habitRepositoryProvider,
                app.skillRepositoryProvider, app.reminderManagerProvider, app.reminderPlannerProvider,
                app.preferencesFactory, app.alarmRepositoryProvider, app.contextFactory, app.featureProvider,
                app.premiumManagerProvider, app.analyticsProvider, app.reminderSettingsProvider, levelUseCaseFactory));
        // Reads activityProvider, which this method never assigns. It must already be set, or this
        // binding captures whatever the field holds at this moment.
        deepLinkConfigProvider = pd0.c_2.b(new ActivityFactory(activityProvider, 26));
        // The local and the field hold the same provider, so the coaching player below depends on
        // exactly the object stored in coachingPresenterProvider. Keep this line above the
        // player's.
        je0.a_2 coachingPresenter = this.coachingPresenterProvider = pd0.c_2.b(new CoachingFactory(
                app.userActionRepositoryProvider, purchaseStateFactory, app.coachingRepositoryProvider,
                app.analyticsProvider, app.coachingDownloaderProvider, app.eventBusProvider, 1));
        this.coachingPlayerPresenterProvider = pd0.c_2.b(new CommunityFactory(coachingPresenter,
                app.coachingRepositoryProvider, app.userFactory, app.subscriptionFactory, app.contextFactory,
                app.audioPlayerProvider, app.premiumManagerProvider, app.featureProvider, app.userStorageProvider,
                app.clockProvider, app.eventBusProvider, app.useCaseFactory, 2));
        // The chained assignment lets the scheduler below receive the same listener provider that
        // is stored in the field.
        je0.a_2 reminderListener = reminderListenerProvider = pd0.c_2.b(ReminderListenerFactory.InstanceHolder.INSTANCE);
        // One shared instance feeds the scheduler, the journey presenter, the congrat timing
        // factory and the date storage factory. Replacing it in one place only would leave those
        // four on different date sources.
        DateProviderFactory dateProviderFactory = DateProviderFactory.InstanceHolder.INSTANCE;
        // Must come after the listener line and before the journey line. It consumes
        // reminderListener, and the journey presenter consumes the reminderScheduler local
        // produced here.
        je0.a_2 reminderScheduler = this.reminderSchedulerProvider = pd0.c_2.b(new SchedulerFactory(
                app.habitRepositoryProvider, app.skillRepositoryProvider, app.scheduleManagerProvider, reminderListener,
                app.reminderManagerProvider, app.uiStorageProvider, dateProviderFactory, 2));
        // Reads the contentFactory and journeyFactory fields, which this method does not assign,
        // so they must be set before this runs.
        journeyPresenterProvider = pd0.c_2.b(new JourneyStepFactory(app.userFactory, app.featureProvider,
                app.reminderManagerProvider, app.preferenceStoreProvider, contentFactory,
                TimeZoneProviderFactory.InstanceHolder.INSTANCE, reminderScheduler, app.uiStorageProvider,
                journeyFactory, app.clockProvider, dateProviderFactory, 1));
        this.ritualPresenterProvider = pd0.c_2.b(new TimelineFactory(app.categoryRepositoryProvider,
                app.premiumManagerProvider, app.contextFactory, app.resourcesFactory, app.featureProvider, 6));
        // GoalFactory also appears here with other argument lists and trailing numbers. Each
        // call's arguments stand as a set, so none should be copied between calls.
        this.ritualEditorPresenterProvider = pd0.c_2.b(new GoalFactory(app.categoryRepositoryProvider,
                app.habitRepositoryProvider, app.dravoVioRepositoryProvider, app.reminderSettingsProvider,
                app.resourcesFactory, 10));
        habitStatsPresenterProvider = pd0.c_2.b(new HabitStatsFactory(app.habitRepositoryProvider,
                app.skillRepositoryProvider, app.alarmRepositoryProvider, app.contextFactory, app.featureProvider,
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
                app.reminderManagerProvider, app.reminderSettingsProvider, app.reminderStoreProvider, app.contextFactory,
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
                app.reminderSettingsProvider, app.contextFactory, app.userStorageProvider, app.featureProvider,
                app.audioSessionManagerProvider, app.analyticsProvider, app.preferenceStoreProvider,
                app.resourcesFactory, app.resourcesProvider, app.liveEventManagerProvider, app.clockProvider,
                circleLinkFactory, app.billingPurchaseFactory, app.ritualFactory, dravoVioFactory,
                featureConfigFactory, congratTimingFactory, app.eventBusProvider, dateStorageFactory));
        ContentFactory formatterContentFactory = new ContentFactory(app.resourcesFactory, app.formatterProvider, 21);
        // The chained assignment matters. The settings presenter receives the local
        // sessionFactory, while the account settings presenter reads the sessionPresenterFactory
        // field, and both must be the same object.
        SessionPresenterFactory sessionFactory = sessionPresenterFactory = new SessionPresenterFactory(
                formatterContentFactory, app.sphereConfigProvider, app.contextFactory, app.schedulerFactory,
                app.reminderSyncProvider, app.premiumManagerProvider, app.shareImageGeneratorProvider,
                app.challengeRepositoryProvider, app.habitRepositoryProvider, app.skillRepositoryProvider,
                app.playbackFactory, app.onboardingPreferencesProvider, app.sessionPreferencesProvider,
                app.trainingPreferencesProvider, app.coachingPreferencesProvider, app.ritualPreferencesProvider,
                app.skillPreferencesProvider, app.settingsPreferencesProvider, app.lessonFactory, app.resourcesProvider,
                app.alarmSchedulerProvider, 1);
        settingsPresenterProvider = pd0.c_2.b(new TrainingPresenterFactory(app.contextFactory, app.schedulerFactory,
                app.analyticsProvider, app.settingsPreferencesProvider, app.onboardingPreferencesProvider,
                app.skillPreferencesProvider, app.sessionPreferencesProvider, app.trainingPreferencesProvider,
                app.coachingPreferencesProvider, app.ritualPreferencesProvider, app.mediaFactory, sessionFactory,
                app.reminderSyncProvider, 3));
        // Uses the field assigned by the chained assignment above, so this must stay below that
        // line.
        accountSettingsPresenterProvider = pd0.c_2.b(new SettingsFactory(app.schedulerFactory, app.scheduleFactory,
                app.reminderSyncProvider, app.contextFactory, app.deeplinkLauncherFactory, app.analyticsProvider,
                sessionPresenterFactory, app.lessonFactory, 4));
        onboardingFlowPresenterProvider = pd0.c_2.b(new ActivityFactory(app.goalStoreProvider, 29));
        ritualHistoryPresenterProvider = pd0.c_2.b(new ScheduleFactory(app.userActionRepositoryProvider,
                app.userHabitRepositoryProvider, app.ritualRepositoryProvider, app.contextFactory, 15));
        // Reads tutorialManagerProvider, which this method never assigns. The congrat presenter
        // reads it too, so both see the same value only if it is set before this method runs.
        superPowerListPresenterProvider = pd0.c_2.b(new UseCaseFactory(app.superPowerRepositoryProvider,
                app.superPowerLoaderProvider, app.analyticsProvider, this.tutorialManagerProvider, 14));
        onboardingStepPresenterProvider = pd0.c_2.b(new GoalFactory(app.userFactory, app.contextFactory,
                app.userAccountProvider, app.appStorageProvider, app.deeplinkLauncherFactory, 11));
        circleHomePresenterProvider = pd0.c_2.b(new CircleHomeFactory(app.circleAccountManagerProvider,
                app.circleContentFactory, app.userAccountProvider, app.analyticsProvider, app.imageFactory,
                app.feedPagerProvider, app.pollRepositoryProvider, app.postGroupRepositoryProvider,
                app.schedulerFactory, app.habitFactory, app.circleSharerProvider, app.clockProvider, app.contextFactory,
                app.deeplinkLauncherFactory, 1));
        circleProfilePresenterProvider = pd0.c_2.b(new CircleProfileFactory(app.circleAccountManagerProvider,
                app.contextFactory, app.circleContentFactory, app.analyticsProvider, app.feedPagerProvider,
                app.userAccountProvider, app.circleLinkRepositoryProvider, app.communityRepositoryProvider,
                app.circleUserRepositoryProvider, app.circlePurchaseFactory, app.schedulerFactory, app.clockProvider,
                app.habitFactory, app.featureProvider, repositoryFactory, app.deeplinkLauncherFactory, 1));
        UtilityFactory formatterUtilityFactory = new UtilityFactory(app.resourcesFactory, app.formatterProvider, 26);
        // The interactionFactory field, not app.interactionFactory, is used here. The skill wiring
        // above uses the app one.
        CircleFactory commentsCircleFactory = new CircleFactory(app.contextFactory, formatterUtilityFactory,
                interactionFactory, app.activityFactory, 8);
        UseCaseFactory commentsUseCaseFactory = new UseCaseFactory(app.circleAccountManagerProvider,
                app.analyticsProvider, app.circleContentFactory, app.userAccountProvider, 8);
        ScheduleFactory mediaScheduleFactory = new ScheduleFactory(app.clockProvider, app.contextFactory,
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
        congratReinforceDeeplinkHandlerProvider = pd0.c_2.b(new ConfigFactory(activityInstance, purchaseManagerProvider,
                app.analyticsProvider, 4));
        congratPresenterProvider = pd0.c_2.b(new CongratFactory(app.userAccountProvider, app.appStorageProvider,
                this.tutorialManagerProvider, 20));
        deeplinkRouterProvider = pd0.c_2.b(new ContentFactory(app.remoteApiProvider, app.contextFactory, 20));
        skillGoalPresenterProvider = pd0.c_2.b(new GoalProgressFactory(app.ritualRepositoryProvider,
                app.skillRepositoryProvider, app.reminderManagerProvider, app.reminderSettingsProvider,
                app.habitRepositoryProvider, app.reminderStoreProvider, app.preferencesFactory, app.contextFactory,
                app.featureProvider, app.clockProvider, app.eventBusProvider, app.purchaseFactory,
                this.remoteDataFactory, app.interactionFactory, app.repositoryFactory, app.circleFactory, 2));
        circleFeedPresenterProvider = pd0.c_2.b(new CircleFeedFactory(app.circleAccountManagerProvider,
                app.analyticsProvider, app.communityRepositoryProvider, app.circleUserRepositoryProvider,
                app.circlePostRepositoryProvider, app.feedItemMapperProvider, app.deeplinkLauncherFactory,
                app.schedulerFactory, app.habitFactory, app.feedCircleFactory, app.clockProvider, app.featureProvider,
                app.moderationRepositoryProvider, app.circleHabitFactory, 1));
        aggregatedFeedPresenterProvider = pd0.c_2.b(new HabitFeedFactory(app.communityRepositoryProvider,
                app.circlePostRepositoryProvider, app.circleMediaUploaderProvider, app.circleChatRepositoryProvider,
                app.resourcesFactory, app.featureProvider, 5));
        // Reads the storageFactory field, which must be set beforehand. This local goes only to
        // the circle post presenter below.
        RitualFactory circleRitualFactory = new RitualFactory(app.contextFactory, app.userStorageProvider,
                app.communityRepositoryProvider, app.circleUserRepositoryProvider, storageFactory,
                CircleNameValidatorFactory.InstanceHolder.INSTANCE, 3);
        CircleFactory postCircleFactory = new CircleFactory(app.circlePostRepositoryProvider,
                app.communityRepositoryProvider, app.congratFactory, app.analyticsProvider, 7);
        // Uses circleRepositoryFactory, not repositoryFactory, and consumes both locals built just
        // above.
        circlePostPresenterProvider = pd0.c_2.b(new CirclePostPresenterFactory(app.circleAccountManagerProvider,
                app.analyticsProvider, app.communityRepositoryProvider, app.circleUserRepositoryProvider,
                circleRepositoryFactory, app.circlePurchaseFactory, app.feedItemMapperProvider, circleRitualFactory,
                postCircleFactory, app.circleMediaUploaderProvider, app.circlePostRepositoryProvider,
                app.congratFactory, app.schedulerFactory, app.habitFactory, app.featureProvider, app.feedCircleFactory,
                app.clockProvider, app.moderationRepositoryProvider, app.contextFactory, app.deeplinkLauncherFactory));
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
                app.reportRepositoryProvider, app.contextFactory, app.schedulerFactory, app.featureProvider, 11));
        // Assigned last and not wrapped like the provider fields. Code that reads planFactory
        // before this method finishes sees its earlier value.
        planFactory = new PlanFactory(app.resourcesFactory, app.journeyAudioRepositoryProvider, 6);
    }
}
