/*
 * One factory type serves many bindings: the id picks which object get() builds, and first to
 * fourth supply its dependencies. For ids 0 to 22, all four providers are resolved in order
 * (first, second, third, fourth) and the results go to a constructor or builder. The second
 * constructor fixes id 23 and stores a MigrationArgs directly in fourth, which is why fourth is
 * typed Object. That id lands in the default branch, where second and third are passed on as
 * providers. Nothing is cached here, so each get() builds a fresh object.
 */
package app.factories2;

import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.ContentConfig;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.data.source.remote.PlanRemoteApi;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationGroup;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.base.OperationExecutor;
import co.sylavik.shared.operation.base.OperationStartCallback;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.InteractionRegistry;
import co.sylavik.shared.ruleengine.manager.CampaignManager;
import co.sylavik.shared.ruleengine.manager.InteractionManager;
import co.sylavik.shared.util.JsonMapper;

import com.google.common.collect.j0_2;

import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsTracker;
import app.analytics2.ConfigEventSource;
import app.analytics2.EditorialTabEventSource;
import app.analytics2.OnboardingEventSource;
import app.analytics2.RemoteConfigSyncEventSource;
import app.updates.AppUpdate;
import app.appupdate.UpdateCollection;
import app.calendar.CalendarComponents;
import app.calendar.CalendarDependencies;
import app.calendar.CalendarSources;
import app.calendar.MonthDataSource;
import app.calendar.UserSessionWatcher;
import app.calendar.WeekdayNamesProvider;
import app.campaign2.CampaignStorage;
import app.campaign2.InteractionStorage;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.coaching.strings.EditorialLabels;
import app.content.sync.ContentRemoteApi;
import app.counters.EventCounterStorage;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.OnboardingPair;
import app.dailycheck2.RitualManager;
import app.database.AppDatabase;
import dagger.internal.Factory;
import execution.ExecuteVoidScriptUseCase;
import app.fcm.FeedMessageHandler;
import app.feed4.FeedRepository;
import app.features.FeatureFlags;
import javax.inject.Provider;
import app.language.LanguageSelector;
import app.language.NetworkStatusWatcher;
import app.language.OnboardingState;
import co.sylavik.shared.operation.base.OperationListener;
import locale.UserLocaleResolver;
import app.migration.MigrationArgs;
import app.operation.OperationFilter;
import app.pledge.PledgeClock;
import app.feed3.FeedService;
import app.posts.PostPublisher;
import app.profile.ProfilePictureStore;
import app.provision.UpdateCollectionProvider;
import app.purchase.SkuMatcher;
import app.registrar.Registrar;
import app.reminders.OneTimeReminder;
import app.repository.ConfigProvider;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.ChallengeRepository;
import app.repository.GarviDexDao;
import app.repository.GoalRepository;
import app.repository.OperationHolderRepository;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.repository.UserHabitRepository;
import app.ritual.progress.ProgressPresenter;
import app.settings2.SettingsPresenter;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.skill.DravoVioServices;
import app.skill3.SkillLevelStore;
import app.dravovio.sync.DravoVioMapper;
import app.storage.DayEndPreference;
import app.storage.Storage;
import app.storage.StorageHolder;
import app.storage.TodayPlanProvider;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.sync.operation.FilteredOperationChooser;
import app.sync3.SyncManager;
import tabs2.DiscussionTabRepository;
import app.time.Clock;
import today.config.TodayStreakRemoteConfig;
import today.plan.CustomCardNavigator;
import today.plan.MarkCardAsCompletedUseCase;
import today.plan.TodayPlanManager;
import today.plan.TodayPlanManagerHolder;
import topics.TopicManager;
import app.updates.MonthlyCheckPropertyUpdate;
import app.updates.PreferenceMigrationUpdate;
import app.util.FontUtils;
import app.wiring.CircleStateHolder;
import app.wiring.TopicSubscriptionUpdater;
import app.wiring3.PledgeInfoResolver;

/**
 * Builds the dependency selected by {@code id} from up to four providers.
 */
public final class DependencyFactory implements Factory {
    public final int id;
    /**
     * Holds a Provider for ids 0 to 22 and a MigrationArgs for id 23. get() casts it to match, so
     * a mismatch fails with ClassCastException.
     */
    public final Object fourth;
    public final Provider<?> first;
    public final Provider<?> second;
    public final Provider<?> third;

    /**
     * Used for ids 0 to 22. get() calls get() on all four providers for those ids, so none of them
     * may be null.
     */
    public DependencyFactory(Provider<?> first, Provider<?> second, Provider<?> third, Provider<?> fourth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Object fourth = this.fourth;
        Provider<?> third = this.third;
        Provider<?> second = this.second;
        Provider<?> first = this.first;
        // Any id outside 0 to 22 falls to default, which expects fourth to be a MigrationArgs
        // rather than a Provider.
        switch (id) {
            case 0: {
                // The slots follow a fixed order: an onboarding source built from the clock, a
                // remote-config sync source built from the event counters, a config source built
                // from the analytics config, and then the provided editorial tab source.
                Object[] sources = new Object[4];
                EventCounterStorage eventCounterStorage = (EventCounterStorage) first.get();
                AnalyticsConfig analyticsConfig = (AnalyticsConfig) second.get();
                Clock clock = (Clock) third.get();
                EditorialTabEventSource editorialTabEventSource = (EditorialTabEventSource) ((Provider<?>) fourth).get();
                sources[0] = new OnboardingEventSource(clock);
                sources[1] = new RemoteConfigSyncEventSource(eventCounterStorage);
                sources[2] = new ConfigEventSource(analyticsConfig);
                sources[3] = editorialTabEventSource;
                // The array is checked and then wrapped with the count 4, which matches its
                // length. The wrapped value is registered with Registrar and that same value is
                // returned.
                FontUtils.requireNoNulls(sources);
                j0_2 eventSources = j0_2.s(4, sources);
                Registrar.register(eventSources);
                return eventSources;
            }
            case 1: {
                OperationHolderRepository operationHolderRepository = (OperationHolderRepository) first.get();
                OperationRunner operation = (OperationRunner) second.get();
                OperationRunner operation2 = (OperationRunner) third.get();
                OperationRunner operation3 = (OperationRunner) ((Provider<?>) fourth).get();
                // The argument order differs from the provider order: the group receives third,
                // fourth and then second. Swapping providers changes which runner fills which
                // slot.
                return new OperationGroup(operationHolderRepository, operation2, operation3, operation);
            }
            case 2: {
                NetworkStatusWatcher networkStatusWatcher = (NetworkStatusWatcher) first.get();
                OperationHolderRepository operationHolderRepository = (OperationHolderRepository) second.get();
                OperationStartCallback operationStartCallback = (OperationStartCallback) third.get();
                OperationListener executionListener = (OperationListener) ((Provider<?>) fourth).get();
                // The chooser filters with OperationFilter(0), and the executor is created under
                // the name "OperationExecutor-Regular".
                FilteredOperationChooser chooser = new FilteredOperationChooser(new OperationFilter(0));
                OperationExecutor executor = new OperationExecutor(networkStatusWatcher, operationHolderRepository,
                        operationStartCallback, chooser, "OperationExecutor-Regular");
                // The listener from fourth is added to the executor's listeners list after
                // construction, not passed to the constructor.
                executor.listeners.add(executionListener);
                return executor;
            }
            case 3: {
                // Cases 3 through 9 share one pattern: the four resolved values go to a single
                // constructor in provider order, so each provider must yield the type its slot
                // casts to.
                Storage storage = (Storage) first.get();
                InteractionStorage interactionStorage = (InteractionStorage) second.get();
                InteractionRegistry ruleKeywordResolver = (InteractionRegistry) third.get();
                Clock clock = (Clock) ((Provider<?>) fourth).get();
                return new CampaignStorage(storage, interactionStorage, ruleKeywordResolver, clock);
            }
            case 4: {
                PlanRemoteApi planRemoteApi = (PlanRemoteApi) first.get();
                UserStorage userStorage = (UserStorage) second.get();
                OperationScheduler operationScheduler = (OperationScheduler) third.get();
                SkuMatcher skuMatcher = (SkuMatcher) ((Provider<?>) fourth).get();
                return new WebPlanRepository(planRemoteApi, userStorage, operationScheduler, skuMatcher);
            }
            case 5: {
                StorageHolder storageHolder = (StorageHolder) first.get();
                RuleEngine engine = (RuleEngine) second.get();
                // The RemoteConfig from third fills the slot Feature names configProvider.
                RemoteConfig configProvider = (RemoteConfig) third.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((Provider<?>) fourth).get();
                return new Feature(storageHolder, engine, configProvider, analyticsTracker);
            }
            case 6: {
                AppDatabase appDatabase = (AppDatabase) first.get();
                UserHabitRepository userHabitRepository = (UserHabitRepository) second.get();
                RitualRepository ritualRepository = (RitualRepository) third.get();
                GoalRepository goalRepository = (GoalRepository) ((Provider<?>) fourth).get();
                return new AlarmStore(appDatabase, userHabitRepository, ritualRepository, goalRepository);
            }
            case 7: {
                AppDatabase appDatabase = (AppDatabase) first.get();
                TrainingStepApiMapper trainingStepApiMapper = (TrainingStepApiMapper) second.get();
                FileStorage fileStorage = (FileStorage) third.get();
                LanguageSelector languageSelector = (LanguageSelector) ((Provider<?>) fourth).get();
                return new TrainingStepRepository(appDatabase, trainingStepApiMapper, fileStorage, languageSelector);
            }
            case 8: {
                Storage storage = (Storage) first.get();
                RemoteConfig remoteConfig = (RemoteConfig) second.get();
                JsonMapper jsonMapper = (JsonMapper) third.get();
                ContentConfig config = (ContentConfig) ((Provider<?>) fourth).get();
                return new ContentConfigHolder(storage, remoteConfig, jsonMapper, config);
            }
            case 9: {
                FeedService feedService = (FeedService) first.get();
                PostPublisher postPublisher = (PostPublisher) second.get();
                TopicManager topicManager = (TopicManager) third.get();
                DiscussionTabRepository discussionTabRepository = (DiscussionTabRepository) ((Provider<?>) fourth).get();
                return new FeedMessageHandler(feedService, postPublisher, topicManager, discussionTabRepository);
            }
            case 10: {
                JoinedCirclesStorage joinedCirclesStorage = (JoinedCirclesStorage) first.get();
                TopicSubscriptionUpdater topicSubscriptionUpdater = (TopicSubscriptionUpdater) second.get();
                CirclesRepository circlesRepository = (CirclesRepository) third.get();
                FeedRepository feedRepository = (FeedRepository) ((Provider<?>) fourth).get();
                // CircleStateHolder is built from the values of first, second and fourth only.
                return new CircleStateHolder(joinedCirclesStorage, topicSubscriptionUpdater, feedRepository);
            }
            case 11: {
                // Cases 11 through 16 return to the single-constructor pattern, again in provider
                // order.
                UserStorage userStorage = (UserStorage) first.get();
                ProfilePictureStore profilePictureStore = (ProfilePictureStore) second.get();
                PledgeClock pledgeClock = (PledgeClock) third.get();
                RemoteConfig remoteConfig = (RemoteConfig) ((Provider<?>) fourth).get();
                return new OneTimeReminder(userStorage, profilePictureStore, pledgeClock, remoteConfig);
            }
            case 12: {
                ChallengeRepository challengeRepository = (ChallengeRepository) first.get();
                TrainingRepository trainingRepository = (TrainingRepository) second.get();
                GarviDexDao garviDexDao = (GarviDexDao) third.get();
                EditorialLabels editorialLabels = (EditorialLabels) ((Provider<?>) fourth).get();
                return new PledgeInfoResolver(challengeRepository, trainingRepository, garviDexDao, editorialLabels);
            }
            case 13: {
                TodayPlanManager todayPlanManager = (TodayPlanManager) first.get();
                TodayPlanProvider todayPlanProvider = (TodayPlanProvider) second.get();
                MarkCardAsCompletedUseCase markCardAsCompletedUseCase = (MarkCardAsCompletedUseCase) third.get();
                TodayPlanManagerHolder todayPlanManagerHolder = (TodayPlanManagerHolder) ((Provider<?>) fourth).get();
                return new CustomCardNavigator(todayPlanManager, todayPlanProvider, markCardAsCompletedUseCase, todayPlanManagerHolder);
            }
            case 14: {
                TodayStreakRemoteConfig todayStreakRemoteConfig = (TodayStreakRemoteConfig) first.get();
                // CalendarDependencies is the type that case 15 builds.
                CalendarDependencies calendarDependencies = (CalendarDependencies) second.get();
                MonthDataSource monthDataSource = (MonthDataSource) third.get();
                WeekdayNamesProvider weekdayNamesProvider = (WeekdayNamesProvider) ((Provider<?>) fourth).get();
                return new CalendarComponents(todayStreakRemoteConfig, calendarDependencies, monthDataSource, weekdayNamesProvider);
            }
            case 15: {
                CalendarSources calendarSources = (CalendarSources) first.get();
                UserSessionWatcher userSessionWatcher = (UserSessionWatcher) second.get();
                Clock calendarClock = (Clock) third.get();
                UserLocaleResolver userLocaleResolver = (UserLocaleResolver) ((Provider<?>) fourth).get();
                return new CalendarDependencies(calendarSources, userSessionWatcher, calendarClock, userLocaleResolver);
            }
            case 16: {
                FileStorage fileStorage = (FileStorage) first.get();
                ContentRemoteApi contentRemoteApi = (ContentRemoteApi) second.get();
                ChallengeRepository challengeRepository = (ChallengeRepository) third.get();
                FeatureFlags featureFlags = (FeatureFlags) ((Provider<?>) fourth).get();
                return new DravoVioMapper(fileStorage, contentRemoteApi, challengeRepository, featureFlags);
            }
            case 17: {
                AppComponent appComponent = (AppComponent) first.get();
                UserStorage userStorage = (UserStorage) second.get();
                RitualManager ritualManager = (RitualManager) third.get();
                OnboardingState onboardingState = (OnboardingState) ((Provider<?>) fourth).get();
                // OnboardingPair receives only appComponent and onboardingState out of the four
                // resolved values.
                return new OnboardingPair(appComponent, onboardingState);
            }
            case 18: {
                // Cases 18 through 22 again pass all four values to one constructor in provider
                // order.
                RuleEngine engine = (RuleEngine) first.get();
                RemoteConfig remoteConfig = (RemoteConfig) second.get();
                EngineContext engineContext = (EngineContext) third.get();
                Clock clock = (Clock) ((Provider<?>) fourth).get();
                return new ExecuteVoidScriptUseCase(engine, remoteConfig, engineContext, clock);
            }
            case 19: {
                RitualRepository ritualRepository = (RitualRepository) first.get();
                // AlarmStore is the type that case 6 builds.
                AlarmStore alarmStore = (AlarmStore) second.get();
                RitualStatsRecorder ritualStatsRecorder = (RitualStatsRecorder) third.get();
                UserHabitRepository userHabitRepository = (UserHabitRepository) ((Provider<?>) fourth).get();
                return new ProgressPresenter(ritualRepository, alarmStore, ritualStatsRecorder, userHabitRepository);
            }
            case 20: {
                DravoVioServices dravoVioServices = (DravoVioServices) first.get();
                SyncManager syncManager = (SyncManager) second.get();
                ChecklistContract checklistContract = (ChecklistContract) third.get();
                DayEndPreference dayEndPreference = (DayEndPreference) ((Provider<?>) fourth).get();
                return new SettingsPresenter(dravoVioServices, syncManager, checklistContract, dayEndPreference);
            }
            case 21: {
                GoalRepository goalRepository = (GoalRepository) first.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) second.get();
                SkillLevelCompleter skillLevelCompleter = (SkillLevelCompleter) third.get();
                SkillProgressUpdater skillProgressUpdater = (SkillProgressUpdater) ((Provider<?>) fourth).get();
                return new SkillLevelStore(goalRepository, analyticsTracker, skillLevelCompleter, skillProgressUpdater);
            }
            case 22: {
                RuleEngine engine = (RuleEngine) first.get();
                // CampaignStorage is the type that case 3 builds. It is combined here with the
                // rule engine, interaction storage and interaction manager.
                CampaignStorage campaignStorage = (CampaignStorage) second.get();
                InteractionStorage interactionStorage = (InteractionStorage) third.get();
                InteractionManager manager = (InteractionManager) ((Provider<?>) fourth).get();
                return new CampaignManager(engine, campaignStorage, interactionStorage, manager);
            }
            default: {
                // Reached for id 23 and for any id outside 0 to 22. For id 23, fourth is the
                // MigrationArgs itself, and first is resolved before the updates are made.
                MigrationArgs migrationArgs = (MigrationArgs) fourth;
                UpdateCollection updateCollection = (UpdateCollection) first.get();
                // The collection holds two updates in this order: a PreferenceMigrationUpdate
                // given the second provider and 0, then a MonthlyCheckPropertyUpdate given the
                // third provider typed as Provider<Storage>. Both receive providers, not resolved
                // values.
                AppUpdate[] updates = {new PreferenceMigrationUpdate(second, 0), new MonthlyCheckPropertyUpdate((Provider<Storage>) third)};
                return UpdateCollection.of(updates);
            }
        }
    }

    /**
     * Fixes the id to 23 so that get() takes the default branch. Here first is an
     * UpdateCollectionProvider and fourth holds the MigrationArgs rather than a provider.
     */
    public DependencyFactory(MigrationArgs fourth, UpdateCollectionProvider first, Provider<?> second, Provider<?> third) {
        id = 23;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
