/*
 * Dagger provider that builds one of thirty kinds of object, picked by the kind number given at
 * construction, each from the single value of the wrapped provider. get asks that provider once,
 * casts the value to the type the chosen kind expects and passes it to a new object's constructor,
 * so every call returns a new object. Kind 0 builds a ChallengeTimerImpl, and any number outside 0
 * to 28, including the 29 used by createDefault, builds a ClockTicker.
 */
package app.services.factory;

import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.operation.OperationScheduler;

import app.progress.AnimateProgressListener;

import app.skill.DravoVioMarker;

import work.factory.TrainingDownloadWorkerFactory;
import work.factory.UpdateContentWorkerFactory;

import app.work.scheduling.InteractionScheduler;

import app.work.scheduling.WorkScheduler;

import app.notifications.UnseenCountLoader;
import cyvonia.CyvoNiaRepository;

import dagger.internal.Provider;

import app.purchase.SubscriptionNames;

import subscription.SubscriptionState;

import store.StoreHolder;
import app.storage.ExperimentStorage;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.storage.UserStorage;

import app.sync3.DravoVioSyncScheduler;

import onboarding4.ChallengeTimerImpl;
import onboarding4.OnboardingStateStore;

import app.content.GoalConfigHolder;

import app.repository.GoalRepository;
import app.repository.ItemDao;
import app.repository.SkillGoalRepository;
import app.repository.UidEntityRepository;

import app.analytics.ScreenTracker;
import app.analytics.ScreenTrackerAdapter;
import onboarding3.PurchaseDependencies;
import app.cache.UidEntityCache;
import app.campaign.CampaignInstallStorage;
import app.circles.DatabaseJoinedCirclesStorage;
import app.circles.JoinedCirclesDatabaseWrapper;
import app.coaching5.CoachingTypes;
import app.coaching5.WeekPositionStore;
import app.coaching.selector.CoachingTypeSelector;
import remoteconfig.RemoteConfig;
import app.config.remote.RemoteConfigProvider;
import editorial3.RandomDailyStore;
import app.database.AppDatabase;
import app.prefetch2.EventStore;
import app.storage2.FileStorage;
import app.language.LanguageSelector;
import locale.UserLocaleResolver;
import onboarding2.OnboardingPrefs;
import app.operation.OperationRunner;
import app.schedule.ReminderConfig;
import app.reminder.ReminderPresenter;
import app.reminder.settings.ReminderSettingsProvider;
import app.content.sync.ContentRemoteApi;
import app.scene.SceneImageFileNameProvider;
import app.time.Clock;
import app.time.ticker.ClockTicker;
import today.plan.TodayPlanManager;
import app.today.sections.SectionSource;
import app.download2.TrainingDownloadManager;

public final class ServiceFactory implements Provider {
    /**
     * Fixed at construction; it decides both the type the provider's value is cast to and the
     * class that get returns.
     */
    public final int kind;
    public final javax.inject.Provider provider;

    /**
     * The provider must yield the type that kind expects; a mismatch is not caught here but fails
     * with ClassCastException on the first get.
     */
    public ServiceFactory(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * 29 matches no case, so this factory takes the default branch and builds ClockTicker objects
     * from a Clock.
     */
    public static ServiceFactory createDefault(javax.inject.Provider provider) {
        int kind = 29;
        return new ServiceFactory(provider, kind);
    }

    @Override
    public final Object get() {
        // Whatever branch is taken, each get calls provider.get() exactly once.
        int kind = this.kind;
        javax.inject.Provider provider = this.provider;
        // default comes first and the cases run from 28 down to 0; where default sits does not
        // change matching, and every labelled case except 0 returns from its own block.
        switch (kind) {
            default: {
                // Example: kind 29, -1 or 100 casts the provider's value to Clock and returns new
                // ClockTicker(clock).
                Clock clock = (Clock) provider.get();
                return new ClockTicker(clock);
            }
            case 28: {
                // Kind 28 expects PurchaseDependencies and returns a new ReminderPresenter on each
                // call; nothing is kept between calls.
                PurchaseDependencies purchaseDependencies = (PurchaseDependencies) provider.get();
                ReminderPresenter reminderPresenter = new ReminderPresenter(purchaseDependencies);
                return reminderPresenter;
            }
            case 27: {
                ScreenTracker screenTracker = (ScreenTracker) provider.get();
                return new ScreenTrackerAdapter(screenTracker);
            }
            case 26: {
                TodayPlanManager todayPlanManager = (TodayPlanManager) provider.get();
                return new SectionSource(todayPlanManager);
            }
            case 25: {
                // StorageProvider feeds three kinds, 25, 20 and 11, each building a different
                // class, so the kind number alone decides which one comes back.
                StorageProvider storageProvider = (StorageProvider) provider.get();
                return new RandomDailyStore(storageProvider);
            }
            case 24: {
                // Storage likewise feeds two kinds, 24 for WeekPositionStore and 21 for
                // ExperimentStorage.
                Storage storage = (Storage) provider.get();
                return new WeekPositionStore(storage);
            }
            case 23: {
                // GoalRepository is the input for both kind 23 and kind 18.
                GoalRepository goalRepository = (GoalRepository) provider.get();
                return new GoalConfigHolder(goalRepository);
            }
            case 22: {
                LanguageSelector languageSelector = (LanguageSelector) provider.get();
                return new UserLocaleResolver(languageSelector);
            }
            case 21: {
                Storage storage = (Storage) provider.get();
                return new ExperimentStorage(storage);
            }
            case 20: {
                StorageProvider storageProvider = (StorageProvider) provider.get();
                return new CampaignInstallStorage(storageProvider);
            }
            case 19: {
                CoachingTypes coachingTypes = (CoachingTypes) provider.get();
                return new CoachingTypeSelector(coachingTypes);
            }
            case 18: {
                GoalRepository goalRepository = (GoalRepository) provider.get();
                return new DravoVioMarker(goalRepository);
            }
            case 17: {
                FileStorage fileStorage = (FileStorage) provider.get();
                return new SceneImageFileNameProvider(fileStorage);
            }
            case 16: {
                ReminderSettingsProvider reminderSettingsProvider = (ReminderSettingsProvider) provider.get();
                return new ReminderConfig(reminderSettingsProvider);
            }
            case 15: {
                UserStorage userStorage = (UserStorage) provider.get();
                return new StoreHolder(userStorage);
            }
            case 14: {
                UidEntityRepository uidEntityRepository = (UidEntityRepository) provider.get();
                return new UidEntityCache(uidEntityRepository);
            }
            case 13: {
                OperationScheduler operationScheduler = (OperationScheduler) provider.get();
                return new OperationRunner(operationScheduler);
            }
            case 12: {
                CyvoNiaRepository cyvoNiaRepository = (CyvoNiaRepository) provider.get();
                return new UnseenCountLoader(cyvoNiaRepository);
            }
            case 11: {
                StorageProvider storageProvider = (StorageProvider) provider.get();
                return new OnboardingPrefs(storageProvider);
            }
            case 10: {
                JoinedCirclesDatabaseWrapper joinedCirclesDatabaseWrapper = (JoinedCirclesDatabaseWrapper) provider.get();
                return new DatabaseJoinedCirclesStorage(joinedCirclesDatabaseWrapper);
            }
            case 9: {
                ContentRemoteApi contentRemoteApi = (ContentRemoteApi) provider.get();
                return new TrainingStepApiMapper(contentRemoteApi);
            }
            case 8: {
                // AppDatabase is shared by kinds 8 and 7, which give SkillGoalRepository and
                // ItemDao.
                AppDatabase appDatabase = (AppDatabase) provider.get();
                return new SkillGoalRepository(appDatabase);
            }
            case 7: {
                AppDatabase appDatabase = (AppDatabase) provider.get();
                return new ItemDao(appDatabase);
            }
            case 6: {
                RemoteConfig remoteConfig = (RemoteConfig) provider.get();
                return new RemoteConfigProvider(remoteConfig);
            }
            case 5: {
                // Kind 5 casts to SubscriptionNames and builds a new SubscriptionState on every
                // call, so two gets give two separate objects.
                SubscriptionNames subscriptionNames = (SubscriptionNames) provider.get();
                SubscriptionState subscriptionState = new SubscriptionState(subscriptionNames);
                return subscriptionState;
            }
            case 4: {
                WorkScheduler workScheduler = (WorkScheduler) provider.get();
                return new InteractionScheduler(workScheduler);
            }
            case 3: {
                DravoVioSyncScheduler dravoVioSyncScheduler = (DravoVioSyncScheduler) provider.get();
                return new UpdateContentWorkerFactory(dravoVioSyncScheduler);
            }
            case 2: {
                TrainingDownloadManager trainingDownloadManager = (TrainingDownloadManager) provider.get();
                return new TrainingDownloadWorkerFactory(trainingDownloadManager);
            }
            case 1: {
                EventStore eventStore = (EventStore) provider.get();
                return new AnimateProgressListener(eventStore);
            }
            // Case 0 has no statements and falls out of the switch to the code after it, so kind 0
            // is the only kind handled outside the switch.
            case 0: 
        }
        // Reached only for kind 0, since default and every other case return inside the switch;
        // here the value is cast to OnboardingStateStore.
        OnboardingStateStore onboardingStateStore = (OnboardingStateStore) provider.get();
        return new ChallengeTimerImpl(onboardingStateStore);
    }
}
