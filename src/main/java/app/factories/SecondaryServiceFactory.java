/*
 * Builds one of eighteen app objects per get call, picked by an index fixed at construction and
 * fed from the same four providers. Most branches call get on all four providers in order, cast
 * the values to the types that branch expects and pass values to a constructor, while indices 0
 * and 1 go through createByIndex and hand the providers on unresolved. The index-3 branch also
 * assembles an operation executor with its own chooser and a fixed label, then registers a
 * listener on it. Each get call constructs a new object.
 */
package app.factories;

import android.content.Context;
import android.database.DatabaseErrorHandler;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.operation.base.OperationExecutor;
import co.sylavik.shared.operation.base.OperationListener;
import co.sylavik.shared.operation.base.OperationStartCallback;
import co.sylavik.shared.util.JsonMapper;

import account.OnboardingStorage;
import users.UserManager;
import app.analytics.AnalyticsTracker;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.HabitRepository;
import app.repository.OperationHolderRepository;
import dravovio.SkillLevelRepository;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.updates.AppUpdate;
import assets.AssetLoader;
import challengeapi.ChallengeApi;
import challenges.ChallengeManager;
import app.challenge.share.ChallengeShareLookup;
import coach.CoachRepository;
import coach.CoachStorage;
import coachapi.CoachApi;
import app.sync.operation.FilteredOperationChooser;
import app.contentmanager.ContentCache;
import content.ContentDownloader;
import content.ContentSync;
import database.DatabaseOpenHelper;
import discover.DiscoverPresenter;
import discoverdata.DiscoverRepository;
import javax.inject.Provider;
import journal.JournalPresenter;
import journey.JourneyProgressTracker;
import journey.JourneyRepository;
import journey.JourneyScheduler;
import journey.JourneyService;
import journey.JourneyStorage;
import journeyapi.JourneyMapper;
import journeylist.JourneyListProvider;
import mainscreen.MainScreenPresenter;
import mainscreen.TabBarPresenter;
import app.migration.BackupFlagResetTask;
import app.migration.LegacyPrefCleanupTask;
import personalization.PersonalizationService;
import app.language.NetworkStatusWatcher;
import report.ErrorReporter;
import storage.PreferenceStore;
import programdata.ProgramStorage;
import programs.ProgramManager;
import remoteconfig.RemoteConfig;
import appconfig.ResourceProvider;
import scheduling.BackgroundScheduler;
import session.SessionManager;
import stats.StatsRepository;
import storage.DatabaseNameProvider;
import superpowers.SuperPowerPresenter;
import superpowerui.SuperPowerFormatter;
import tabs.TabConfigProvider;
import tabsdata.TabContentRepository;
import app.operation.OperationFilter;
import training.TrainingApi;
import training.TrainingManager;
import trainingstats.TrainingStatsStorage;
import widgetdata.WidgetDataProvider;
import widgets.WidgetUpdater;

// The index selects which dependency this factory builds from its four providers.
public final class SecondaryServiceFactory implements dagger.internal.Factory, dagger.internal.Provider {
    /**
     * Fixed at construction and never range-checked: 0 to 16 select a specific branch of get,
     * while 17 or any other value, negatives included, falls to the default branch that builds a
     * TabBarPresenter.
     */
    public final int index;
    /**
     * What each provider must supply depends on index: for index 2 the first yields a Context and
     * the fourth an ErrorReporter, for index 3 the first yields a NetworkStatusWatcher and the
     * fourth an OperationListener, and a mismatch surfaces as a ClassCastException in get.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Only stores references, so no provider is called and no dependency is resolved until get
     * runs.
     */
    public SecondaryServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Serves get for indices 0 and 1: index 0 yields a BackupFlagResetTask and every other index
     * yields a LegacyPrefCleanupTask, so index 1 gets the cleanup task. Both tasks receive the
     * four providers themselves rather than their values, so nothing is resolved here.
     */
    public final AppUpdate createByIndex() {
        int index = this.index;

        switch (index) {
            case 0:
                return new BackupFlagResetTask(this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider);
            default:
                return new LegacyPrefCleanupTask(this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider);
        }
    }

    /**
     * Returns a newly constructed object on every call; each branch that resolves values casts
     * them without checking, so a provider bound to another type throws ClassCastException here
     * rather than at construction.
     */
    @Override
    public final Object get() {
        int index = this.index;

        switch (index) {
            // Indices 0 and 1 share this path because createByIndex reads the same index field to
            // tell them apart.
            case 0:
                return createByIndex();
            case 1:
                return createByIndex();
            case 2: {
                // The four values go to DatabaseOpenHelper in provider order, so rewiring this
                // index means keeping Context, name provider, error handler and reporter in that
                // sequence.
                Context context = (Context) this.firstProvider.get();
                DatabaseNameProvider databaseNameProvider = (DatabaseNameProvider) this.secondProvider.get();
                DatabaseErrorHandler databaseErrorHandler = (DatabaseErrorHandler) this.thirdProvider.get();
                ErrorReporter errorReporter = (ErrorReporter) this.fourthProvider.get();

                return new DatabaseOpenHelper(context, databaseNameProvider, databaseErrorHandler, errorReporter);
            }
            case 3: {
                // These casts fix the expected slot types for this index: connectivity watcher,
                // operation repository, start callback and listener, in that order.
                NetworkStatusWatcher connectivityMonitor = (NetworkStatusWatcher) this.firstProvider.get();
                OperationHolderRepository operationRepository = (OperationHolderRepository) this.secondProvider.get();
                OperationStartCallback operationStore = (OperationStartCallback) this.thirdProvider.get();
                OperationListener operationTracker = (OperationListener) this.fourthProvider.get();
                // The chooser and its filter are built here rather than taken from a provider, so
                // each executor from this branch gets its own pair.
                FilteredOperationChooser taskExecutor = new FilteredOperationChooser(new OperationFilter(0));
                // The executor receives the fixed label "OperationExecutor-High" as its last
                // argument; every executor built by this branch gets that same label.
                OperationExecutor operationExecutor = new OperationExecutor(connectivityMonitor, operationRepository,
                        operationStore, taskExecutor, "OperationExecutor-High");
                // The listener is added to the executor's listeners collection only after
                // construction, so it is not registered while the OperationExecutor constructor
                // runs; this is the only listener this branch adds.
                operationExecutor.listeners.add(operationTracker);

                return operationExecutor;
            }
            case 4: {
                Context context = (Context) this.firstProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.secondProvider.get();
                BackgroundScheduler backgroundScheduler = (BackgroundScheduler) this.thirdProvider.get();
                WidgetDataProvider widgetDataProvider = (WidgetDataProvider) this.fourthProvider.get();

                return new WidgetUpdater(context, eventTracker, backgroundScheduler, widgetDataProvider);
            }
            case 5: {
                RemoteConfig remoteConfig = (RemoteConfig) this.firstProvider.get();
                JsonMapper jsonMapper = (JsonMapper) this.secondProvider.get();
                ChallengePictureProvider pictureConfigProvider = (ChallengePictureProvider) this.thirdProvider.get();
                UserManager userManager = (UserManager) this.fourthProvider.get();

                return new ChallengeShareLookup(remoteConfig, jsonMapper, pictureConfigProvider);
            }
            case 6: {
                HabitRepository habitRepository = (HabitRepository) this.firstProvider.get();
                PreferenceStore preferenceStore = (PreferenceStore) this.secondProvider.get();
                ChallengeApi challengeApi = (ChallengeApi) this.thirdProvider.get();
                PersonalizationService personalizationService = (PersonalizationService) this.fourthProvider.get();

                return new ChallengeManager(habitRepository, preferenceStore, challengeApi, personalizationService);
            }
            case 7: {
                RemoteConfig remoteConfig = (RemoteConfig) this.firstProvider.get();
                // ProgramManager takes account.SettingsStorage, written out in full here because
                // no import names that type.
                account.SettingsStorage settingsStorage = (account.SettingsStorage) this.secondProvider.get();
                ContentSync contentSync = (ContentSync) this.thirdProvider.get();
                ProgramStorage programStorage = (ProgramStorage) this.fourthProvider.get();

                return new ProgramManager(remoteConfig, settingsStorage, contentSync, programStorage);
            }
            case 8: {
                StatsRepository statsRepository = (StatsRepository) this.firstProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.secondProvider.get();
                JourneyRepository journeyRepository = (JourneyRepository) this.thirdProvider.get();
                SessionManager sessionManager = (SessionManager) this.fourthProvider.get();

                return new JournalPresenter(statsRepository, resourceProvider, journeyRepository, sessionManager);
            }
            case 9: {
                ContentCache contentCache = (ContentCache) this.firstProvider.get();
                GoalRepository goalRepository = (GoalRepository) this.secondProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.thirdProvider.get();
                OnboardingStorage onboardingStorage = (OnboardingStorage) this.fourthProvider.get();

                return new JourneyProgressTracker(contentCache, goalRepository, eventTracker, onboardingStorage);
            }
            case 10: {
                JourneyStorage journeyStorage = (JourneyStorage) this.firstProvider.get();
                JourneyMapper journeyMapper = (JourneyMapper) this.secondProvider.get();
                // The progress tracker is the same type this factory builds at index 9.
                JourneyProgressTracker progressTracker = (JourneyProgressTracker) this.thirdProvider.get();
                JourneyScheduler journeyScheduler = (JourneyScheduler) this.fourthProvider.get();

                return new JourneyService(journeyStorage, journeyMapper, progressTracker, journeyScheduler);
            }
            case 11: {
                CoachApi coachApi = (CoachApi) this.firstProvider.get();
                CoachStorage coachStorage = (CoachStorage) this.secondProvider.get();
                SkillLevelRepository skillLevelRepository = (SkillLevelRepository) this.thirdProvider.get();
                ErrorReporter errorReporter = (ErrorReporter) this.fourthProvider.get();

                return new CoachRepository(coachApi, coachStorage, skillLevelRepository, errorReporter);
            }
            case 12: {
                TrainingApi trainingApi = (TrainingApi) this.firstProvider.get();
                TrainingRepository trainingRepository = (TrainingRepository) this.secondProvider.get();
                TrainingStepRepository trainingStepRepository = (TrainingStepRepository) this.thirdProvider.get();
                TrainingStatsStorage trainingStatsStorage = (TrainingStatsStorage) this.fourthProvider.get();

                return new TrainingManager(trainingApi, trainingRepository, trainingStepRepository, trainingStatsStorage);
            }
            case 13: {
                Feature feature = (Feature) this.firstProvider.get();
                DiscoverRepository discoverRepository = (DiscoverRepository) this.secondProvider.get();
                GetChallengeListUseCase getChallengeListUseCase = (GetChallengeListUseCase) this.thirdProvider.get();
                // The Boolean is unboxed into a primitive before the constructor call, so a
                // provider that returns null throws NullPointerException here.
                boolean booleanValue = (Boolean) this.fourthProvider.get();

                return new DiscoverPresenter(feature, discoverRepository, getChallengeListUseCase, booleanValue);
            }
            case 14: {
                SuperPowerRepository superPowerRepository = (SuperPowerRepository) this.firstProvider.get();
                AssetLoader assetLoader = (AssetLoader) this.secondProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.thirdProvider.get();
                SuperPowerFormatter superPowerFormatter = (SuperPowerFormatter) this.fourthProvider.get();

                return new SuperPowerPresenter(superPowerRepository, assetLoader, resourceProvider, superPowerFormatter);
            }
            case 15: {
                AppComponent appComponent = (AppComponent) this.firstProvider.get();
                JourneyMapper journeyMapper = (JourneyMapper) this.secondProvider.get();
                ContentDownloader contentDownloader = (ContentDownloader) this.thirdProvider.get();
                // Feature is read from the fourth slot here but from the first at index 13, so the
                // same Feature provider must sit in different positions for the two indices.
                Feature feature = (Feature) this.fourthProvider.get();

                return new JourneyListProvider(appComponent, journeyMapper, contentDownloader, feature);
            }
            case 16: {
                // Index 16 expects TabConfigProvider first and TabContentRepository second, the
                // reverse of the default branch, so the two presenters cannot share one provider
                // ordering.
                TabConfigProvider tabConfigProvider = (TabConfigProvider) this.firstProvider.get();
                TabContentRepository tabContentRepository = (TabContentRepository) this.secondProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.thirdProvider.get();
                UserManager userManager = (UserManager) this.fourthProvider.get();

                return new MainScreenPresenter(tabConfigProvider, tabContentRepository, eventTracker, userManager);
            }
            // Reached for index 17 and any value outside 0 to 16, negatives included; for example
            // index 42 or -1 both build a TabBarPresenter.
            default: {
                TabContentRepository tabContentRepository = (TabContentRepository) this.firstProvider.get();
                TabConfigProvider tabConfigProvider = (TabConfigProvider) this.secondProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.thirdProvider.get();
                UserManager userManager = (UserManager) this.fourthProvider.get();

                return new TabBarPresenter(tabContentRepository, tabConfigProvider, resourceProvider, userManager);
            }
        }
    }
}
