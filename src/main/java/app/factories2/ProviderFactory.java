/*
 * Serves as one Dagger provider for eight different types: the constructor stores six providers
 * and an index, and each get() call pulls one value from every provider, first to sixth, casts
 * each to the type the index expects, and passes them in that order to one constructor. Indices 0
 * to 6 pick a type and any other value builds CoachingHabitFinder. Nothing is cached here, so
 * every get() calls all six providers again and returns a new object.
 */
package app.factories2;

import actions.CircleListPresenter;
import app.analytics.AnalyticsTracker;
import app.async.CanceledSubscriptionChecker;
import app.async.InventoryManager;
import app.circles.JoinedCirclesStorage;
import propositions.ValuePropositionConfig;
import app.circles2.CirclesRepository;
import app.coaching5.CoachingHabitFinder;
import app.coaching5.CoachingTimeFrames;
import app.coaching5.WeekPositionStore;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import app.database.AppDatabase;
import app.language.LanguageSelector;
import solnezo.LiveDravoVioManager;
import ellevel.ElleVelProvider;
import onboarding2.OnboardingPrefs;
import onboarding3.SubscriptionDependencies;
import app.purchase.ProductsFetchTracker;
import app.purchase.SubscriptionBillingApi;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.ChallengeRepository;
import app.repository.CoachingStore;
import app.repository.GoalRepository;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.StatusRepository;
import app.repository.UserHabitRepository;
import app.ritual4.JourneyRitualFactory;
import config.ConfigHolder;
import app.share4.ShareDataGenerator;
import deeplinks.DeepLinkHandlerManager;
import app.schedule.Scheduler;
import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.time.AppDateTime;
import app.time.Clock;

import co.sylavik.app.analytics.AppLifecycleTracker;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.mvp.deeplink.share.ShareDeeplinkRouter;

import solnezo.SolneZoCardFactory;

/**
 * Builds one of several injected objects from six providers, selected by {@code index}.
 */
public final class ProviderFactory implements dagger.internal.Provider {
    /**
     * Fixed at construction; it decides which types the six providers must supply, and a mismatch
     * only shows up as ClassCastException when get() runs.
     */
    public final int index;
    /**
     * Slot order matters: in every case the first provider feeds the first constructor argument,
     * and so on through the sixth.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;

    /**
     * Takes the index last, after all six providers.
     */
    public ProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
            javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Providers are called first to sixth before any constructor runs, so an exception from one
     * provider stops the later ones and no object is built.
     */
    @Override
    public final Object get() {
        switch (this.index) {
            // Builds AppLifecycleTracker, the payload from which DispatchCallable case 0 reads its
            // user storage, level, card and current-id repositories.
            case 0: {
                UserStorage userStorage = (UserStorage) this.firstProvider.get();
                GoalRepository skillLevelRepository = (GoalRepository) this.secondProvider.get();
                StatusRepository cardRepository = (StatusRepository) this.thirdProvider.get();
                BooleanPreference booleanPreference = (BooleanPreference) this.fourthProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.fifthProvider.get();
                RitualRepository currentDravoVioRepository = (RitualRepository) this.sixthProvider.get();
                return new AppLifecycleTracker(userStorage, skillLevelRepository, cardRepository, booleanPreference,
                        analyticsTracker, currentDravoVioRepository);
            }
            // Builds CanceledSubscriptionChecker; analytics comes first here while case 0 takes
            // user storage first, so provider sets are not interchangeable between cases.
            case 1: {
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.firstProvider.get();
                UserStorage userStorage = (UserStorage) this.secondProvider.get();
                SubscriptionBillingApi billingApi = (SubscriptionBillingApi) this.thirdProvider.get();
                Clock clock = (Clock) this.fourthProvider.get();
                InventoryManager inventoryManager = (InventoryManager) this.fifthProvider.get();
                ProductsFetchTracker productsFetchTracker = (ProductsFetchTracker) this.sixthProvider.get();
                return new CanceledSubscriptionChecker(analyticsTracker, userStorage, billingApi, clock,
                        inventoryManager, productsFetchTracker);
            }
            // Builds ShareDataGenerator from config, deep-link, app component, live manager, share
            // router and language providers, in that order.
            case 2: {
                ConfigHolder configHolder = (ConfigHolder) this.firstProvider.get();
                DeepLinkHandlerManager deepLinkHandlerManager = (DeepLinkHandlerManager) this.secondProvider.get();
                AppComponent appComponent = (AppComponent) this.thirdProvider.get();
                LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager) this.fourthProvider.get();
                ShareDeeplinkRouter shareDeeplinkRouter = (ShareDeeplinkRouter) this.fifthProvider.get();
                LanguageSelector languageSelector = (LanguageSelector) this.sixthProvider.get();
                return new ShareDataGenerator(configHolder, deepLinkHandlerManager, appComponent, liveDravoVioManager,
                        shareDeeplinkRouter, languageSelector);
            }
            // Builds SolneZoCardFactory; Feature sits in the third slot here, but sixth in case 5
            // and fourth in the default case.
            case 3: {
                LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager) this.firstProvider.get();
                ChallengeRepository challengeRepository = (ChallengeRepository) this.secondProvider.get();
                Feature feature = (Feature) this.thirdProvider.get();
                UiStorage uiStorage = (UiStorage) this.fourthProvider.get();
                ElleVelProvider statsProvider = (ElleVelProvider) this.fifthProvider.get();
                StringPreference stringPreference = (StringPreference) this.sixthProvider.get();
                return new SolneZoCardFactory(liveDravoVioManager, challengeRepository, feature, uiStorage,
                        statsProvider, stringPreference);
            }
            // Builds UserHabitRepository with the clock in the fourth slot, as in case 1; the
            // default case takes it third.
            case 4: {
                AppDatabase appDatabase = (AppDatabase) this.firstProvider.get();
                ItemRepository itemRepository = (ItemRepository) this.secondProvider.get();
                RitualRepository ritualRepository = (RitualRepository) this.thirdProvider.get();
                Clock clock = (Clock) this.fourthProvider.get();
                Scheduler scheduler = (Scheduler) this.fifthProvider.get();
                AppDateTime appDateTime = (AppDateTime) this.sixthProvider.get();
                return new UserHabitRepository(appDatabase, itemRepository, ritualRepository, clock, scheduler,
                        appDateTime);
            }
            // Builds CircleListPresenter with remote config fifth and Feature sixth.
            case 5: {
                CirclesRepository circlesRepository = (CirclesRepository) this.firstProvider.get();
                JoinedCirclesStorage joinedCirclesStorage = (JoinedCirclesStorage) this.secondProvider.get();
                OnboardingPrefs onboardingPrefs = (OnboardingPrefs) this.thirdProvider.get();
                ValuePropositionConfig valuePropositionConfig = (ValuePropositionConfig) this.fourthProvider.get();
                RemoteConfig remoteConfig = (RemoteConfig) this.fifthProvider.get();
                Feature feature = (Feature) this.sixthProvider.get();
                return new CircleListPresenter(circlesRepository, joinedCirclesStorage, onboardingPrefs, valuePropositionConfig,
                        remoteConfig, feature);
            }
            // Builds SubscriptionDependencies from user storage, ritual factory, challenge
            // repository, alarm store, reminder manager and ritual resolver.
            case 6: {
                UserStorage userStorage = (UserStorage) this.firstProvider.get();
                JourneyRitualFactory journeyRitualFactory = (JourneyRitualFactory) this.secondProvider.get();
                ChallengeRepository challengeRepository = (ChallengeRepository) this.thirdProvider.get();
                AlarmStore alarmStore = (AlarmStore) this.fourthProvider.get();
                ReminderManager reminderManager = (ReminderManager) this.fifthProvider.get();
                RitualResolver ritualResolver = (RitualResolver) this.sixthProvider.get();
                return new SubscriptionDependencies(userStorage, journeyRitualFactory, challengeRepository, alarmStore,
                        reminderManager, ritualResolver);
            }
            // Any index outside 0 to 6, including negatives, builds CoachingHabitFinder from the
            // week-position store, coaching store, clock, Feature, file storage and time frames.
            default: {
                WeekPositionStore weekPositionStore = (WeekPositionStore) this.firstProvider.get();
                CoachingStore coachingStore = (CoachingStore) this.secondProvider.get();
                Clock clock = (Clock) this.thirdProvider.get();
                Feature feature = (Feature) this.fourthProvider.get();
                FileStorage fileStorage = (FileStorage) this.fifthProvider.get();
                CoachingTimeFrames coachingTimeFrames = (CoachingTimeFrames) this.sixthProvider.get();
                return new CoachingHabitFinder(weekPositionStore, coachingStore, clock, feature, fileStorage,
                        coachingTimeFrames);
            }
        }
    }
}
