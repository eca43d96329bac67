/*
 * One Dagger Factory class serves six bindings. The id given at construction picks which object
 * get() builds, and every call to get() builds a new one. For each id, get() reads all ten untyped
 * providers in order and casts each to the type that slot must hold for that id. It then passes
 * them to one constructor: FeedbackOperations, StartDravoVioUseCase, SkillLevelCompleter,
 * RitualManager, ChallengeSyncProvider, or SurveyPresenter for any other id. Because the providers
 * are untyped, wiring a slot to the wrong type shows up only as a ClassCastException when get()
 * runs, not at construction.
 */
package co.sylavik.shared.data.source.remote;

import app.analytics.AnalyticsTracker;
import batch.ItemProcessor;
import challenge.ChallengeSyncProvider;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.util.DebugInfoCollector;
import co.sylavik.shared.util.JsonMapper;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;
import app.skill.DravoVioDependencies;
import app.database.AppDatabase;
import app.database.AppDatabaseFactory;
import app.prefetch2.EventStore;
import dagger.internal.Factory;
import app.storage2.FileStorage;
import text.TextFormatter;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import solnezo.LiveDravoVioManager;
import app.onboarding2.StepBasedFlowRuleEngineWrapper;
import javax.inject.Provider;
import app.journalservice.ReminderStore;
import remoteconfig.RemoteConfig;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import today.plan.TodayPlanManager;
import app.ritual4.UserHabitInitializer;
import app.repository.RitualRepository;
import app.repository.AlarmStore;
import app.repository.DravoVioRepository;
import app.repository.ItemRepository;
import app.repository.UserHabitRepository;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import ringtone.RingtoneResolver;
import results.ResultStore;
import app.services.ServiceDependencies;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelCompleter;
import app.skill.SkillRecordHandler;
import app.skill.DravoVioCleaner;
import app.skill.DravoVioMarker;
import app.skill.DravoVioAdvancer;
import app.skill.SkillUnlocker;
import app.skill.StartDravoVioUseCase;
import onboarding4.OnboardingStepFinder;
import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.storage.UserStorage;
import store.StoreHolder;
import survey.SurveyPresenter;
import app.sync3.DravoVioSyncScheduler;
import app.time.AppDateTime;
import app.time.Clock;
import today.plan.CardUnlockHandler;
import today.plan.MarkCardAsCompletedUseCase;

/**
 * Factory whose {@code id} selects which object {@link #get()} builds from the ten providers.
 */
public final class RemoteComponentProvider implements Factory {
  /**
   * Ids 0 to 4 select a named case. Every other value, negative or above 4, falls to the default
   * branch and builds a SurveyPresenter.
   */
  public final int id;

  /**
   * The ten providers are slots whose meaning depends on id. With id 0 the first slot must yield
   * an OperationScheduler, while with id 3 it must yield a UserHabitRepository, as the casts in
   * get() show.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public final Provider sixthProvider;

  public final Provider seventhProvider;

  public final Provider eighthProvider;

  public final Provider ninthProvider;

  public final Provider tenthProvider;

  /**
   * The id comes last, after the ten providers given in slot order.
   */
  public RemoteComponentProvider(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, Provider fifthProvider,
      Provider sixthProvider, Provider seventhProvider, Provider eighthProvider,
      Provider ninthProvider, Provider tenthProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
  }

  @Override
  public final Object get() {
    // Each branch calls get() on its providers in slot order, first to tenth, before it constructs
    // anything.
    switch (id) {
      // The slot order matches the FeedbackOperations constructor argument for argument. The third
      // slot, for example, is the BackendFunctionsApi.
      case 0: {
        OperationScheduler operationScheduler = (OperationScheduler) firstProvider.get();
        UserStorage userStorage = (UserStorage) secondProvider.get();
        BackendFunctionsApi backendFunctionsApi = (BackendFunctionsApi) thirdProvider.get();
        DebugInfoCollector debugInfoCollector = (DebugInfoCollector) fourthProvider.get();
        FileStorage fileStorage = (FileStorage) fifthProvider.get();
        AppDatabase appDatabase = (AppDatabase) sixthProvider.get();
        AppDatabaseFactory appDatabaseFactory = (AppDatabaseFactory) seventhProvider.get();
        RemoteConfig remoteConfig = (RemoteConfig) eighthProvider.get();
        JsonMapper jsonMapper = (JsonMapper) ninthProvider.get();
        LanguageSelector languageSelector = (LanguageSelector) tenthProvider.get();
        return new FeedbackOperations(operationScheduler, userStorage, backendFunctionsApi,
            debugInfoCollector, fileStorage, appDatabase, appDatabaseFactory, remoteConfig,
            jsonMapper, languageSelector);
      }
      case 1: {
        // The slots follow the StartDravoVioUseCase constructor. The fourth slot is a
        // SkillLevelCompleter, which is the type case 2 builds.
        TodayPlanManager dravoVioRepository = (TodayPlanManager) firstProvider.get();
        CardUnlockHandler cardUnlockHandler = (CardUnlockHandler) secondProvider.get();
        MarkCardAsCompletedUseCase markCardAsCompletedUseCase =
            (MarkCardAsCompletedUseCase) thirdProvider.get();
        SkillLevelCompleter skillLevelCompleter = (SkillLevelCompleter) fourthProvider.get();
        DravoVioMarker dravoVioMarker = (DravoVioMarker) fifthProvider.get();
        DravoVioSyncScheduler dravoVioSyncScheduler =
            (DravoVioSyncScheduler) sixthProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) seventhProvider.get();
        AppDateTime appDateTime = (AppDateTime) eighthProvider.get();
        EventStore eventStore = (EventStore) ninthProvider.get();
        SkillRecordHandler skillRecordHandler = (SkillRecordHandler) tenthProvider.get();
        return new StartDravoVioUseCase(dravoVioRepository, cardUnlockHandler,
            markCardAsCompletedUseCase, skillLevelCompleter, dravoVioMarker,
            dravoVioSyncScheduler, analyticsTracker, appDateTime, eventStore, skillRecordHandler);
      }
      // SkillLevelCompleter is built from the second, third and seventh slots, passed as goal
      // repository, goal unlocker and clock in that order.
      case 2: {
        UserStorage userStorage = (UserStorage) firstProvider.get();
        GoalRepository goalRepository = (GoalRepository) secondProvider.get();
        SkillGoalUnlocker skillGoalUnlocker = (SkillGoalUnlocker) thirdProvider.get();
        UserHabitInitializer userHabitInitializer = (UserHabitInitializer) fourthProvider.get();
        StepBasedFlowRuleEngineWrapper ruleEngineWrapper =
            (StepBasedFlowRuleEngineWrapper) fifthProvider.get();
        RitualRepository ritualStore = (RitualRepository) sixthProvider.get();
        Clock clock = (Clock) seventhProvider.get();
        ReminderStore reminderStore = (ReminderStore) eighthProvider.get();
        AppDateTime appDateTime = (AppDateTime) ninthProvider.get();
        DravoVioCleaner dravoVioCleaner = (DravoVioCleaner) tenthProvider.get();
        return new SkillLevelCompleter(goalRepository, skillGoalUnlocker, clock);
      }
      case 3: {
        // The slots follow the RitualManager constructor; its eleventh argument, the ringtone
        // resolver, holds no state and is made here.
        UserHabitRepository userHabitRepository = (UserHabitRepository) firstProvider.get();
        ReminderManager reminderManager = (ReminderManager) secondProvider.get();
        CheckInProcessor checkInProcessor = (CheckInProcessor) thirdProvider.get();
        ItemRepository itemRepository = (ItemRepository) fourthProvider.get();
        DravoVioRepository dravoVioRepository = (DravoVioRepository) fifthProvider.get();
        GoalRepository goalRepository = (GoalRepository) sixthProvider.get();
        RitualRepository ritualRepository = (RitualRepository) seventhProvider.get();
        AlarmStore alarmStore = (AlarmStore) eighthProvider.get();
        RemoteConfig remoteConfig = (RemoteConfig) ninthProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) tenthProvider.get();
        return new RitualManager(userHabitRepository, reminderManager, checkInProcessor,
            itemRepository, dravoVioRepository, goalRepository, ritualRepository, alarmStore,
            remoteConfig, analyticsTracker, new RingtoneResolver());
      }
      // The slot order matches the ChallengeSyncProvider constructor. The tenth slot, a
      // DravoVioAdvancer, is its last argument.
      case 4: {
        ChallengeRepository challengeRepository = (ChallengeRepository) firstProvider.get();
        UserStorage userStorage = (UserStorage) secondProvider.get();
        TextFormatter textFormatter = (TextFormatter) thirdProvider.get();
        BooleanPreference booleanPreference = (BooleanPreference) fourthProvider.get();
        PurchaseManager purchaseManager = (PurchaseManager) fifthProvider.get();
        Feature feature = (Feature) sixthProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) seventhProvider.get();
        EventStore eventStore = (EventStore) eighthProvider.get();
        StringPreference stringPreference = (StringPreference) ninthProvider.get();
        DravoVioAdvancer dravoVioUnlocker = (DravoVioAdvancer) tenthProvider.get();
        return new ChallengeSyncProvider(challengeRepository, userStorage, textFormatter,
            booleanPreference, purchaseManager, feature, analyticsTracker, eventStore,
            stringPreference, dravoVioUnlocker);
      }
      // No id is rejected here. An unexpected id builds a SurveyPresenter, and it fails only if
      // the slots do not hold the types cast below.
      default: {
        // The slot order matches the SurveyPresenter constructor, from ServiceDependencies first
        // to StoreHolder tenth.
        ServiceDependencies serviceDependencies = (ServiceDependencies) firstProvider.get();
        OnboardingStepFinder onboardingStepFinder = (OnboardingStepFinder) secondProvider.get();
        StepBasedFlowRuleEngineWrapper ruleEngineWrapper =
            (StepBasedFlowRuleEngineWrapper) thirdProvider.get();
        EventStore eventStore = (EventStore) fourthProvider.get();
        ResultStore resultStore = (ResultStore) fifthProvider.get();
        UserStorage userStorage = (UserStorage) sixthProvider.get();
        TextFormatter textFormatter = (TextFormatter) seventhProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) eighthProvider.get();
        OnboardingState onboardingState = (OnboardingState) ninthProvider.get();
        StoreHolder storeHolder = (StoreHolder) tenthProvider.get();
        return new SurveyPresenter(serviceDependencies, onboardingStepFinder, ruleEngineWrapper,
            eventStore, resultStore, userStorage, textFormatter, analyticsTracker,
            onboardingState, storeHolder);
      }
    }
  }
}
