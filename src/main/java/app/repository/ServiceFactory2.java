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
public final class ServiceFactory2 implements pd0.d_2 {
    /**
     * Values 0 to 3 each build one fixed service type in get(). Any other value, including the 4
     * set by the second constructor, builds the update sequence instead.
     */
    public final int kind;
    /**
     * For kinds 0 to 3 this must be a je0.a_2, because get() calls its get() for the last
     * constructor argument. For any other kind it must be the UpdatesModule itself, which is cast
     * directly. A mismatch throws ClassCastException in get().
     */
    public final Object source;
    public final je0.a_2 databaseProvider;
    public final je0.a_2 remoteProvider;
    public final je0.a_2 storeProvider;
    public final je0.a_2 settingsProvider;
    public final je0.a_2 repositoryProvider;
    public final je0.a_2 syncProvider;
    public final je0.a_2 chainProvider;

    /**
     * source is typed as a provider here, so this constructor only suits kinds 0 to 3. With any
     * other kind, get() would cast this provider to UpdatesModule and fail.
     */
    public ServiceFactory2(je0.a_2 databaseProvider, je0.a_2 remoteProvider, je0.a_2 storeProvider,
                           je0.a_2 settingsProvider, je0.a_2 repositoryProvider, je0.a_2 syncProvider,
                           je0.a_2 chainProvider, je0.a_2 source, int kind) {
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
    public static UpdateCollection buildChain(UpdatesModule self, je0.a_2 databaseProvider, je0.a_2 remoteProvider,
                                                   je0.a_2 storeProvider, je0.a_2 settingsProvider,
                                                   je0.a_2 repositoryProvider, je0.a_2 syncProvider, UpdateCollection chain) {
        // getClass() on a null self throws NullPointerException, so a missing module fails here
        // before any update is built.
        self.getClass();

        SyncRefactorUpdate update = new SyncRefactorUpdate(databaseProvider, remoteProvider, storeProvider);
        SphereCleanupUpdate update2 = new SphereCleanupUpdate(syncProvider);
        Update16PreserveRemotePaths update3 = new Update16PreserveRemotePaths(databaseProvider, settingsProvider, repositoryProvider);

        UpdateCollection builder = chain;
        // This is only a null check on chain; the returned sequence comes from the static
        // UpdateCollection.of.
        builder.getClass();

        return UpdateCollection.of(new AppUpdate[]{update, update2, update3});
    }

    @Override
    public final Object get() {
        je0.a_2 syncProvider = this.syncProvider;
        je0.a_2 repositoryProvider = this.repositoryProvider;
        je0.a_2 settingsProvider = this.settingsProvider;
        je0.a_2 storeProvider = this.storeProvider;
        je0.a_2 remoteProvider = this.remoteProvider;
        je0.a_2 databaseProvider = this.databaseProvider;
        int currentKind = this.kind;
        Object source = this.source;
        je0.a_2 chainProvider = this.chainProvider;
        // The same provider slot holds a different type in each kind, and the field names don't
        // describe the contents. For example, databaseProvider yields a SkillRepository for kind 1
        // and an AppComponent for kinds 2 and 3. Reordering constructor arguments breaks these
        // casts.
        switch (currentKind) {
            case 0: {
                AppDatabase appDatabase = (AppDatabase) databaseProvider.get();
                TrainingApiMapper trainingApiMapper = (TrainingApiMapper) remoteProvider.get();
                FileStorage fileStorage = (FileStorage) storeProvider.get();
                StatsStore statsStore = (StatsStore) settingsProvider.get();
                ItemRepository itemRepository = (ItemRepository) repositoryProvider.get();
                TrainingStepRepository trainingStepRepository = (TrainingStepRepository) syncProvider.get();
                Clock clock = (Clock) chainProvider.get();
                LanguageSelector languageSelector = (LanguageSelector) ((je0.a_2) source).get();
                return new TrainingRepository(appDatabase, trainingApiMapper, fileStorage, statsStore,
                        trainingStepRepository, clock, languageSelector);
            }
            case 1: {
                RitualRepository skillRepository = (RitualRepository) databaseProvider.get();
                AppComponent appComponent = (AppComponent) remoteProvider.get();
                UserStorage userStorage = (UserStorage) storeProvider.get();
                SkillUnlockRecorder skillUnlockRecorder = (SkillUnlockRecorder) settingsProvider.get();
                // In this kind the Clock comes from repositoryProvider. In kind 3 it comes from
                // storeProvider, and in kind 0 from chainProvider.
                Clock clock = (Clock) repositoryProvider.get();
                SkillUnlockLimiter skillUnlockLimiter = (SkillUnlockLimiter) syncProvider.get();
                SkillLevelActivator skillLevelActivator = (SkillLevelActivator) chainProvider.get();
                SkillGoalUnlocker skillGoalUnlocker = (SkillGoalUnlocker) ((je0.a_2) source).get();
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
                TodayPlanManager todayPlanManager = (TodayPlanManager) ((je0.a_2) source).get();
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
                TextFormatter ritualItemResources = (TextFormatter) ((je0.a_2) source).get();
                return new RitualItemBuilder(appComponent3, appDateTime2, clock, reminderManager, dayEndPreference,
                        uiStorage, remoteConfig, ritualItemResources);
            }
            default: {
                // Unlike kinds 0 to 3, source is not a provider on this path and is used as the
                // module directly.
                UpdatesModule self = (UpdatesModule) source;
                UpdateCollection chainResult = buildChain(self, databaseProvider, remoteProvider, storeProvider, settingsProvider, repositoryProvider, syncProvider, (UpdateCollection) chainProvider.get());
                return chainResult;
            }
        }
    }

    /**
     * This constructor always selects the update-sequence branch by fixing kind to 4. source keeps
     * the UpdatesModule type that get() casts to.
     */
    public ServiceFactory2(UpdatesModule source, je0.a_2 databaseProvider, je0.a_2 remoteProvider,
                           je0.a_2 storeProvider, DataProviderFactory2 settingsProvider, je0.a_2 repositoryProvider,
                           je0.a_2 syncProvider, MiscProviderFactory chainProvider) {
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
