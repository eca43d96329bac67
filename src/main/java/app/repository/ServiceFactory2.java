/*
 * Dagger provider that builds one of five objects on each get() call, chosen by kind. Kinds 0 to 3
 * call the seven stored providers plus the provider held in source, cast each result by position
 * and pass them to a TrainingRepository, SkillManager, SkillLevelServices or RitualItemBuilder
 * constructor. Any other kind builds an UpdateCollection of three app updates through buildChain,
 * using source as the UpdatesModule. No field changes after construction, so every get() call
 * repeats the provider calls.
 */
package app.repository;

import app.database.AppDatabase;
import app.dailycheck2.ReminderManager;
import app.di.UpdatesModule;
import app.factories.DataProviderFactory2;
import app.factories.MiscProviderFactory;
import app.language.LanguageSelector;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelActivator;
import app.skill.SkillLevelServices;
import app.skill.SkillManager;
import app.skill.DravoVioAdvancer;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlockLimiter;
import app.skill.SkillUnlockRecorder;
import dravovio.SkillLevelRepository;
import app.storage.DayEndPreference;
import app.storage.TodayPlanProvider;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.time.AppDateTime;
import app.time.Clock;
import nl.TextFormatter;
import app.today.sections.RitualItemBuilder;
import app.appupdate.UpdateCollection;
import app.updates.AppUpdate;
import app.updates.SphereCleanupUpdate;
import app.updates.SyncRefactorUpdate;
import app.updates.Update16PreserveRemotePaths;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import feed.FeedItemFinder;
import remoteconfig.RemoteConfig;
import today.plan.TodayPlanManager;

/**
 * Several factories in one class; {@code kind} selects which object {@link #get()} builds.
 */
public final class ServiceFactory2 implements dagger.internal.Provider {
    /**
     * Branch selector for get(): 0 to 3 pick the constructor cases and any other value picks the
     * update chain; the UpdatesModule constructor always stores 4.
     */
    public final int kind;
    /**
     * For kinds 0 to 3 this must be a javax.inject.Provider, because get() calls its get() for the last
     * constructor argument. For any other kind it must be the UpdatesModule itself, which is cast
     * directly. A mismatch throws ClassCastException in get().
     */
    public final Object source;
    /**
     * The provider fields are used by position, not by name: the type each one yields depends on
     * kind. For example, databaseProvider must yield an AppDatabase for kind 0, a RitualRepository
     * for kind 1 and an AppComponent for kinds 2 and 3.
     */
    public final javax.inject.Provider databaseProvider;
    public final javax.inject.Provider remoteProvider;
    public final javax.inject.Provider storeProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider syncProvider;
    public final javax.inject.Provider chainProvider;

    /**
     * Callers must pair kind with providers whose results match the casts in that branch of get();
     * a mismatch surfaces only when get() runs, as a ClassCastException.
     */
    public ServiceFactory2(javax.inject.Provider databaseProvider, javax.inject.Provider remoteProvider, javax.inject.Provider storeProvider,
                           javax.inject.Provider settingsProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider syncProvider,
                           javax.inject.Provider chainProvider, javax.inject.Provider source, int kind) {
        this.kind = kind;
        this.databaseProvider = databaseProvider;
        this.remoteProvider = remoteProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.syncProvider = syncProvider;
        this.chainProvider = chainProvider;
        this.source = source;
    }

    /**
     * The array order fixes the order of the updates handed to UpdateCollection.of.
     * SyncRefactorUpdate comes first, then SphereCleanupUpdate, then Update16PreserveRemotePaths.
     */
    public static UpdateCollection buildChain(UpdatesModule self, javax.inject.Provider databaseProvider, javax.inject.Provider remoteProvider,
                                                   javax.inject.Provider storeProvider, javax.inject.Provider settingsProvider,
                                                   javax.inject.Provider repositoryProvider, javax.inject.Provider syncProvider, UpdateCollection chain) {
        // Null check on the module: a null self throws NullPointerException before any update is
        // created.
        self.getClass();

        // The updates receive providers, so none of their dependencies is fetched while the chain
        // is built.
        SyncRefactorUpdate update = new SyncRefactorUpdate(databaseProvider, remoteProvider, storeProvider);
        SphereCleanupUpdate update2 = new SphereCleanupUpdate(syncProvider);
        // databaseProvider is shared by the first and third update.
        Update16PreserveRemotePaths update3 = new Update16PreserveRemotePaths(databaseProvider, settingsProvider, repositoryProvider);

        UpdateCollection builder = chain;
        // This is only a null check on chain; the returned sequence comes from the static
        // UpdateCollection.of.
        builder.getClass();

        return UpdateCollection.of(new AppUpdate[]{update, update2, update3});
    }

    @Override
    public final Object get() {
        javax.inject.Provider syncProvider = this.syncProvider;
        javax.inject.Provider repositoryProvider = this.repositoryProvider;
        javax.inject.Provider settingsProvider = this.settingsProvider;
        javax.inject.Provider storeProvider = this.storeProvider;
        javax.inject.Provider remoteProvider = this.remoteProvider;
        javax.inject.Provider databaseProvider = this.databaseProvider;
        // Every field is copied to a local first; each case then reads the locals it needs.
        int currentKind = this.kind;
        Object source = this.source;
        javax.inject.Provider chainProvider = this.chainProvider;
        switch (currentKind) {
            case 0: {
                // Each get() below invokes a provider, so dependencies are requested in field
                // order on every call.
                AppDatabase appDatabase = (AppDatabase) databaseProvider.get();
                TrainingApiMapper trainingApiMapper = (TrainingApiMapper) remoteProvider.get();
                FileStorage fileStorage = (FileStorage) storeProvider.get();
                StatsStore statsStore = (StatsStore) settingsProvider.get();
                ItemRepository itemRepository = (ItemRepository) repositoryProvider.get();
                TrainingStepRepository trainingStepRepository = (TrainingStepRepository) syncProvider.get();
                // The Clock comes from a different field in each case: chainProvider here,
                // repositoryProvider in kind 1 and storeProvider in kind 3.
                Clock clock = (Clock) chainProvider.get();
                // source is unwrapped as a provider only in kinds 0 to 3, and its get() runs last,
                // after the seven field providers.
                LanguageSelector languageSelector = (LanguageSelector) ((javax.inject.Provider) source).get();
                return new TrainingRepository(appDatabase, trainingApiMapper, fileStorage, statsStore,
                        trainingStepRepository, clock, languageSelector);
            }
            case 1: {
                RitualRepository skillRepository = (RitualRepository) databaseProvider.get();
                AppComponent appComponent = (AppComponent) remoteProvider.get();
                UserStorage userStorage = (UserStorage) storeProvider.get();
                SkillUnlockRecorder skillUnlockRecorder = (SkillUnlockRecorder) settingsProvider.get();
                Clock clock = (Clock) repositoryProvider.get();
                SkillUnlockLimiter skillUnlockLimiter = (SkillUnlockLimiter) syncProvider.get();
                SkillLevelActivator skillLevelActivator = (SkillLevelActivator) chainProvider.get();
                SkillGoalUnlocker skillGoalUnlocker = (SkillGoalUnlocker) ((javax.inject.Provider) source).get();
                return new SkillManager(skillRepository, appComponent, userStorage, skillUnlockRecorder,
                        clock, skillUnlockLimiter, skillLevelActivator, skillGoalUnlocker);
            }
            case 2: {
                AppComponent appComponent2 = (AppComponent) databaseProvider.get();
                AppDateTime appDateTime = (AppDateTime) remoteProvider.get();
                TodayPlanProvider todayPlanProvider = (TodayPlanProvider) storeProvider.get();
                FeedItemFinder feedItemFinder = (FeedItemFinder) settingsProvider.get();
                DravoVioCleaner dravoVioCleaner = (DravoVioCleaner) repositoryProvider.get();
                SkillLevelRepository skillLevelRepository = (SkillLevelRepository) syncProvider.get();
                DravoVioAdvancer dravoVioAdvancer = (DravoVioAdvancer) chainProvider.get();
                TodayPlanManager todayPlanManager = (TodayPlanManager) ((javax.inject.Provider) source).get();
                return new SkillLevelServices(appComponent2, appDateTime, todayPlanProvider, feedItemFinder,
                        dravoVioCleaner, skillLevelRepository, dravoVioAdvancer, todayPlanManager);
            }
            case 3: {
                AppComponent appComponent3 = (AppComponent) databaseProvider.get();
                AppDateTime appDateTime2 = (AppDateTime) remoteProvider.get();
                Clock clock = (Clock) storeProvider.get();
                ReminderManager reminderManager = (ReminderManager) settingsProvider.get();
                DayEndPreference dayEndPreference = (DayEndPreference) repositoryProvider.get();
                UiStorage uiStorage = (UiStorage) syncProvider.get();
                RemoteConfig remoteConfig = (RemoteConfig) chainProvider.get();
                TextFormatter ritualItemResources = (TextFormatter) ((javax.inject.Provider) source).get();
                return new RitualItemBuilder(appComponent3, appDateTime2, clock, reminderManager, dayEndPreference,
                        uiStorage, remoteConfig, ritualItemResources);
            }
            // Reached for kind 4 and for any other value outside 0 to 3.
            default: {
                UpdatesModule self = (UpdatesModule) source;
                // chainProvider.get() runs before buildChain, so that provider is always called
                // even though buildChain uses its result only for a null check.
                UpdateCollection chainResult = buildChain(self, databaseProvider, remoteProvider, storeProvider, settingsProvider, repositoryProvider, syncProvider, (UpdateCollection) chainProvider.get());
                return chainResult;
            }
        }
    }

    /**
     * Constructor for the update chain: kind is fixed at 4, so get() takes the default branch, and
     * the module is stored directly as source. DataProviderFactory2 and MiscProviderFactory must
     * be javax.inject.Provider types for the field assignments to compile.
     */
    public ServiceFactory2(UpdatesModule source, javax.inject.Provider databaseProvider, javax.inject.Provider remoteProvider,
                           javax.inject.Provider storeProvider, DataProviderFactory2 settingsProvider, javax.inject.Provider repositoryProvider,
                           javax.inject.Provider syncProvider, MiscProviderFactory chainProvider) {
        this.kind = 4;
        this.source = source;
        this.databaseProvider = databaseProvider;
        this.remoteProvider = remoteProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.syncProvider = syncProvider;
        this.chainProvider = chainProvider;
    }
}
