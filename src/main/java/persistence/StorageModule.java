package persistence;

import android.content.Context;
import android.content.pm.PackageManager;

import app.database.AppDatabaseFactory;
import com.yahoo.squidb.data.e_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.database.AppDatabase;
import app.injection.AppComponentImpl;
import app.language.DeviceInfoProvider;
import app.language.DeviceOnboardingState;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.repository.DravoVioRepository;
import app.repository.GoalRepository;
import app.repository.SkillGoalRepository;
import app.storage.BackgroundExecutor;
import app.storage.HintStorage;
import app.storage.StorageProvider;
import app.storage.Storage;
import app.storage.StorageProviderImpl;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.time.Clock;
import app.updates.AppUpdate;
import app.appupdate.UpdateCollection;
import app.di.UpdatesModule;
import app.factories.ServiceFactory3;
import app.features.FeatureFlags;
import app.repository.ServiceFactory2;
import co.sylavik.app.R;
import co.sylavik.shared.Hints;
import co.sylavik.shared.data.source.remote.ContentConfig;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.util.JsonMapper;
import migrations.AppVersionQueries;
import remoteconfig.RemoteConfig;

/**
 * The component's module for the app's storage bindings; the application builds it with the
 * component.
 */
public final class StorageModule {
    /**
     * The app's database, its connections opened on the application's database folder; the
     * upgrade to version 75 stores the installed app version.
     */
    public AppDatabase provideDatabase(Context context, LanguageSelector languageSelector) {
        return new AppDatabase(
                (name, delegate, version) -> new e_2(context, name, delegate, version),
                () -> new AppVersionQueries(installedVersion(context)),
                languageSelector);
    }

    /**
     * Opens a copy of the app's database at the path given (a feedback report's), the same way as
     * the app's own.
     */
    public AppDatabaseFactory provideDatabaseFactory(Context context, LanguageSelector languageSelector) {
        return path -> new AppDatabase((name, delegate, version) -> new e_2(context, path, delegate, version),
                () -> new AppVersionQueries(installedVersion(context)), languageSelector);
    }

    private static Optional<Integer> installedVersion(Context context) {
        try {
            return Optional.of(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return Optional.empty();
        }
    }

    /**
     * The onboarding flow's state and the install's and device's facts; kept apart from the app's
     * database storage, which reads it.
     */
    public OnboardingState provideOnboardingState(Context context, DeviceInfoProvider device) {
        return new DeviceOnboardingState(context, device);
    }

    /**
     * The data upgrades, keyed by the version each belongs to (the number their log tags name);
     * UpdateChecker runs those above the version the app last ran. 8 is the goals migration
     * (ServiceFactory3 1), 12 the daily coaching storage fix and the store cache renames
     * (ServiceFactory3 2), 13 the nightly coaching keys' renames (DomainProviderFactory 4), 14 the
     * daily check's and backup's start with the deleted rituals' reminders cleanup
     * (CoreFeatureFactory 0), 16 the UpdatesModule's chain (ServiceFactory2 4): the sync refactor, the
     * sphere cleanup and update 16, which keeps the downloaded assets' remote paths against the
     * content config built from the resources (as MiscProviderFactory's kind 5 builds it). 11 queues
     * the missing backend profile's upload for a signed-in user (DataProviderFactory2 3's
     * FixMissingUserUpdate), 17 the forced content sync of stored challenges
     * (FixMissingAssetsForChallengesUpdate, which no factory builds), 18 the forced sign-out check
     * (ConfigProviderFactory 1's SignOutOnAuthIdMismatchUpdate) and then DependencyFactory 23's
     * forced coaching series sync with the monthly check answers' renames. The other
     * app.updates classes name no version, so none is keyed here.
     */
    public Map<Integer, AppUpdate> provideAppUpdates(AppComponentImpl component) {
        Context context = component.contextProvider.get();
        Map<Integer, AppUpdate> updates = new HashMap<>();
        updates.put(8, new ServiceFactory3(() -> component.goalRepositoryProvider.get(),
                () -> component.skillGoalRepositoryProvider.get(), () -> component.skillGoalHabitStatRepositoryProvider.get(),
                () -> component.skillGoalStatRepositoryProvider.get(), () -> component.storageProviderProvider.get(), 1).createComposite());
        updates.put(11, (AppUpdate) new app.factories.DataProviderFactory2(() -> component.operationSchedulerProvider.get(),
                component.authManagerProvider, 3).get());
        updates.put(12, new ServiceFactory3(() -> component.databaseProvider.get(), () -> component.onboardingStateProvider.get(),
                () -> component.storageProvider.get(), () -> component.fileStorageProvider.get(), () -> UpdateCollection.of(), 2).createComposite());
        // 13: both storages it reloads are the default one, which holds the daily coaching keys.
        updates.put(13, (AppUpdate) new app.factories.DomainProviderFactory(component.databaseProvider,
                component.storageProvider, component.storageProvider, 4).get());
        // 14: the deferred start of the daily check and the backup (BackupInitializer) with the
        // deleted rituals' reminders cleanup ("Update14DeletedRoutineAlarms"), CoreFeatureFactory 0.
        updates.put(14, (AppUpdate) new app.factories.CoreFeatureFactory(component.backupManagerProvider,
                component.dailyCheckManagerProvider, component.userStorageProvider, component.authManagerProvider,
                component.reminderManagerProvider, component.ritualRepositoryProvider, () -> UpdateCollection.of(), 0).get());
        updates.put(16, ServiceFactory2.buildChain(new UpdatesModule(), component.databaseProvider,
                () -> component.operationSchedulerProvider.get(), () -> new FeatureFlags(component.preferencesProvider.get()),
                component.fileStorageProvider,
                () -> new ContentConfig(context.getString(R.string.firebase_database_url),
                        context.getString(R.string.firebase_database_content_node),
                        context.getString(R.string.firebase_database_content_experiments_node)),
                () -> component.challengeRepositoryProvider.get(), UpdateCollection.of()));
        updates.put(17, new app.updates.FixMissingAssetsForChallengesUpdate(() -> component.challengeRepositoryProvider.get(),
                () -> component.operationSchedulerProvider.get()));
        updates.put(18, UpdateCollection.of((AppUpdate) new app.factories.ConfigProviderFactory(1, null, component.operationSchedulerProvider).get(),
                (AppUpdate) new app.factories2.DependencyFactory(new app.migration.MigrationArgs(), () -> UpdateCollection.of(),
                        component.operationSchedulerProvider, component.storageProvider).get()));
        return Collections.unmodifiableMap(updates);
    }

    /** The named key-value storages, kept in the app's database and loaded in the background. */
    public StorageProvider provideStorageProvider(AppDatabase database, OnboardingState onboardingState) {
        return new StorageProviderImpl(database, onboardingState, new BackgroundExecutor());
    }

    /** The skill levels' goals, with their habit stats and the skill tracks they belong to. */
    public GoalRepository provideGoalRepository(AppDatabase database, SkillGoalRepository skillGoalRepository,
            DravoVioRepository dravoVioRepository) {
        return new GoalRepository(database, skillGoalRepository, dravoVioRepository);
    }

    /** The rule engine's UI hints, kept in the UI storage. */
    public Hints provideHints(RuleEngine ruleEngine, UiStorage uiStorage, Clock clock) {
        return new Hints(ruleEngine, new HintStorage(uiStorage), clock);
    }

    /**
     * The signed-in user's values in the default storage. The remote config is fetched again when
     * the user id changes (its values depend on the user); without a display name of its own the
     * user is shown under the full name.
     */
    public UserStorage provideUserStorage(Storage storage, JsonMapper json, RemoteConfig remoteConfig) {
        return new UserStorage(storage, json,
                (changed, key) -> {
                    if ("user_id".equals(key)) {
                        remoteConfig.fetch();
                    }
                },
                () -> storage.getString("full_name", ""));
    }
}
