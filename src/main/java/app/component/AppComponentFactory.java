/*
 * Collects one javax.inject.Provider per store from its caller and turns them into a single
 * AppComponentImpl. Values flow one way: each constructor argument is stored in the public final
 * field of the same name. get() then reads every field, passes each one through pd0.c_2.a and
 * hands the results, in the same order, to AppComponentImpl's constructor. The factory keeps no
 * other state and caches nothing, so every get() call yields a new component. Only argument order
 * links a provider to its slot in the component, so the constructor, the fields and get() must
 * change together.
 */
package app.component;

import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;

import app.circles2.CirclesRepository;

import coaching.DailyCoachingDaoProvider;

import device.DeviceRepository;

import app.feed4.FeedRepository;

import app.solnezo.ManualSolneZoRepository;

import dagger.internal.Provider;

import settings.SettingsRepository;

import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.GarviDexDao;
import app.repository.CoachingStore;
import app.repository.CriterionDao;
import app.repository.DailyCoachingDao;
import app.repository.GoalRepository;
import app.repository.HabitCompletionRepository;
import app.repository.HabitRepository;
import app.repository.ItemDao;
import app.repository.ItemRepository;
import app.repository.NameStore;
import app.repository.OperationHolderRepository;
import app.repository.PlanProgress;
import app.repository.ReminderRepository;
import app.repository.TtsAssetRepository;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.SkillGoalRepository;
import app.repository.SkillGoalStatRepository;
import app.repository.DravoVioRepository;
import app.repository.StatsStore;
import app.repository.StatusRepository;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.repository.UserHabitRepository;

/**
 * Keeps one javax.inject.Provider per store and builds an AppComponentImpl from them only when get() is called.
 * The constructor stores references and reads none of them, so no store is touched until get()
 * runs.
 */
public final class AppComponentFactory implements Provider {
  /**
   * Each field is written once by the constructor and read here only by get(). The constructor
   * checks none of them for null, so a null provider is kept as is and first reaches pd0.c_2.a
   * when get() runs.
   */
  public final javax.inject.Provider<RitualStatsRecorder> ritualStatsRecorder;

  public final javax.inject.Provider<ItemRepository> itemRepository;

  public final javax.inject.Provider<UserHabitRepository> userHabitRepository;

  public final javax.inject.Provider<HabitCompletionRepository> habitCompletionRepository;

  /**
   * Same type as legacyRitualRepository below; the two are told apart only by name and by their
   * position in the constructor and in get().
   */
  public final javax.inject.Provider<RitualRepository> ritualRepository;

  public final javax.inject.Provider<AlarmStore> alarmStore;

  public final javax.inject.Provider<HabitRepository> habitRepository;

  public final javax.inject.Provider<StatsStore> statsStore;

  public final javax.inject.Provider<TrainingRepository> trainingRepository;

  public final javax.inject.Provider<TrainingStepRepository> trainingStepRepository;

  public final javax.inject.Provider<DravoVioRepository> dravoVioRepository;

  public final javax.inject.Provider<GoalRepository> goalRepository;

  public final javax.inject.Provider<ChallengeRepository> challengeRepository;

  public final javax.inject.Provider<SkillGoalRepository> skillGoalRepository;

  public final javax.inject.Provider<ItemDao> itemDao;

  public final javax.inject.Provider<StatusRepository> statusRepository;

  public final javax.inject.Provider<SkillGoalStatRepository> skillGoalStatRepository;

  public final javax.inject.Provider<SkillGoalHabitStatRepository> skillGoalHabitStatRepository;

  public final javax.inject.Provider<OperationHolderRepository> operationHolderRepository;

  public final javax.inject.Provider<SuperPowerRepository> superPowerRepository;

  public final javax.inject.Provider<ReminderRepository> reminderRepository;

  public final javax.inject.Provider<DailyCoachingDao> dailyCoachingDao;

  public final javax.inject.Provider<DeviceRepository> deviceRepository;

  public final javax.inject.Provider<CoachingStore> coachingStore;

  /**
   * Ends up behind AppComponentImpl's getCircleJoinStore.
   */
  public final javax.inject.Provider<CirclesRepository> circlesRepository;

  public final javax.inject.Provider<FeedRepository> feedRepository;

  public final javax.inject.Provider<TtsAssetRepository> ttsAssetRepository;

  public final javax.inject.Provider<GarviDexDao> garviDexDao;

  public final javax.inject.Provider<CriterionDao> criterionDao;

  /**
   * Becomes the store that AppComponentImpl returns from getChallengeStore, not the one from
   * getChallengeRepository, which is built from challengeRepository.
   */
  public final javax.inject.Provider<ManualSolneZoRepository> manualSolneZoRepository;

  public final javax.inject.Provider<NameStore> nameStore;

  /**
   * Becomes the store that AppComponentImpl returns from getVideos.
   */
  public final javax.inject.Provider<SettingsRepository> settingsRepository;

  public final javax.inject.Provider<PlanProgress> planProgress;

  /**
   * Written with the fully qualified name, but app.repository.RitualRepository is the same type
   * imported for ritualRepository. AppComponentImpl hands this one out from getProfileSettings and
   * the other from getRitualRepository.
   */
  public final javax.inject.Provider<app.repository.RitualRepository> legacyRitualRepository;

  /**
   * Parameter order mirrors both the field list and AppComponentImpl's constructor.
   * dailyCoachingDao is the only dependency taken as DailyCoachingDaoProvider rather than javax.inject.Provider.
   * It is assigned to a javax.inject.Provider<DailyCoachingDao> field, so that class must stay assignable to it
   * for this to compile.
   */
  public AppComponentFactory(javax.inject.Provider<RitualStatsRecorder> ritualStatsRecorderParam,
      javax.inject.Provider<ItemRepository> itemRepositoryParam,
      javax.inject.Provider<UserHabitRepository> userHabitRepositoryParam,
      javax.inject.Provider<HabitCompletionRepository> habitCompletionRepositoryParam,
      javax.inject.Provider<RitualRepository> ritualRepositoryParam, javax.inject.Provider<AlarmStore> alarmStoreParam,
      javax.inject.Provider<HabitRepository> habitRepositoryParam, javax.inject.Provider<StatsStore> statsStoreParam,
      javax.inject.Provider<TrainingRepository> trainingRepositoryParam,
      javax.inject.Provider<TrainingStepRepository> trainingStepRepositoryParam,
      javax.inject.Provider<DravoVioRepository> dravoVioRepositoryParam,
      javax.inject.Provider<GoalRepository> goalRepositoryParam,
      javax.inject.Provider<ChallengeRepository> challengeRepositoryParam,
      javax.inject.Provider<SkillGoalRepository> skillGoalRepositoryParam, javax.inject.Provider<ItemDao> itemDaoParam,
      javax.inject.Provider<StatusRepository> statusRepositoryParam,
      javax.inject.Provider<SkillGoalStatRepository> skillGoalStatRepositoryParam,
      javax.inject.Provider<SkillGoalHabitStatRepository> skillGoalHabitStatRepositoryParam,
      javax.inject.Provider<OperationHolderRepository> operationHolderRepositoryParam,
      javax.inject.Provider<SuperPowerRepository> superPowerRepositoryParam,
      javax.inject.Provider<ReminderRepository> reminderRepositoryParam,
      DailyCoachingDaoProvider dailyCoachingDaoParam,
      javax.inject.Provider<DeviceRepository> deviceRepositoryParam,
      javax.inject.Provider<CoachingStore> coachingStoreParam,
      javax.inject.Provider<CirclesRepository> circlesRepositoryParam,
      javax.inject.Provider<FeedRepository> feedRepositoryParam,
      javax.inject.Provider<TtsAssetRepository> ttsAssetRepositoryParam,
      javax.inject.Provider<GarviDexDao> garviDexDaoParam,
      javax.inject.Provider<CriterionDao> criterionDaoParam,
      javax.inject.Provider<ManualSolneZoRepository> manualSolneZoRepositoryParam,
      javax.inject.Provider<NameStore> nameStoreParam, javax.inject.Provider<SettingsRepository> settingsRepositoryParam,
      javax.inject.Provider<PlanProgress> planProgressParam,
      javax.inject.Provider<app.repository.RitualRepository> legacyRitualRepositoryParam) {

    // Assignments follow the parameter list one for one and validate nothing, so a constructor
    // call cannot fail on a bad argument; a problem with a provider can surface no earlier than
    // get().
    this.ritualStatsRecorder = ritualStatsRecorderParam;
    this.itemRepository = itemRepositoryParam;
    this.userHabitRepository = userHabitRepositoryParam;
    this.habitCompletionRepository = habitCompletionRepositoryParam;
    // ritualRepositoryParam and legacyRitualRepositoryParam share a type. A caller that passes
    // them in swapped order still compiles, and the swap changes which store each of
    // AppComponentImpl's two RitualRepository getters returns.
    this.ritualRepository = ritualRepositoryParam;
    this.alarmStore = alarmStoreParam;
    this.habitRepository = habitRepositoryParam;
    this.statsStore = statsStoreParam;
    this.trainingRepository = trainingRepositoryParam;
    this.trainingStepRepository = trainingStepRepositoryParam;
    this.dravoVioRepository = dravoVioRepositoryParam;
    this.goalRepository = goalRepositoryParam;
    this.challengeRepository = challengeRepositoryParam;
    this.skillGoalRepository = skillGoalRepositoryParam;
    this.itemDao = itemDaoParam;
    this.statusRepository = statusRepositoryParam;
    this.skillGoalStatRepository = skillGoalStatRepositoryParam;
    this.skillGoalHabitStatRepository = skillGoalHabitStatRepositoryParam;
    this.operationHolderRepository = operationHolderRepositoryParam;
    this.superPowerRepository = superPowerRepositoryParam;
    this.reminderRepository = reminderRepositoryParam;
    // From here on the DailyCoachingDaoProvider is held as javax.inject.Provider<DailyCoachingDao> and is
    // treated like every other dependency.
    this.dailyCoachingDao = dailyCoachingDaoParam;
    this.deviceRepository = deviceRepositoryParam;
    this.coachingStore = coachingStoreParam;
    this.circlesRepository = circlesRepositoryParam;
    this.feedRepository = feedRepositoryParam;
    this.ttsAssetRepository = ttsAssetRepositoryParam;
    this.garviDexDao = garviDexDaoParam;
    this.criterionDao = criterionDaoParam;
    this.manualSolneZoRepository = manualSolneZoRepositoryParam;
    this.nameStore = nameStoreParam;
    this.settingsRepository = settingsRepositoryParam;
    this.planProgress = planProgressParam;
    this.legacyRitualRepository = legacyRitualRepositoryParam;
  }

  /**
   * The Provider implemented here is used raw, so get() returns Object. Callers receive an
   * AppComponentImpl and must cast it to use it as AppComponentImpl or AppComponent.
   */
  @Override
  public final Object get() {
    // Each call evaluates pd0.c_2.a once per field and constructs a new AppComponentImpl, which
    // also creates its own RuleStore, MessagePair and EndpointBinding. Two calls therefore give
    // two distinct component objects rather than one shared instance. Arguments are matched to
    // AppComponentImpl's dagger.Lazy parameters purely by position, so each pd0.c_2.a result must
    // fit the dagger.Lazy type of its slot. The fifth and last arguments are both RitualRepository
    // and can be exchanged without a compile error.
    return new AppComponentImpl(pd0.c_2.a(this.ritualStatsRecorder), 
        pd0.c_2.a(this.itemRepository), pd0.c_2.a(this.userHabitRepository), 
        pd0.c_2.a(this.habitCompletionRepository), pd0.c_2.a(this.ritualRepository), 
        pd0.c_2.a(this.alarmStore), pd0.c_2.a(this.habitRepository), 
        pd0.c_2.a(this.statsStore), pd0.c_2.a(this.trainingRepository), 
        pd0.c_2.a(this.trainingStepRepository), pd0.c_2.a(this.dravoVioRepository), 
        pd0.c_2.a(this.goalRepository), pd0.c_2.a(this.challengeRepository), 
        pd0.c_2.a(this.skillGoalRepository), pd0.c_2.a(this.itemDao), 
        pd0.c_2.a(this.statusRepository), pd0.c_2.a(this.skillGoalStatRepository), 
        pd0.c_2.a(this.skillGoalHabitStatRepository), 
        pd0.c_2.a(this.operationHolderRepository), pd0.c_2.a(this.superPowerRepository), 
        pd0.c_2.a(this.reminderRepository), pd0.c_2.a(this.dailyCoachingDao), 
        pd0.c_2.a(this.deviceRepository), pd0.c_2.a(this.coachingStore), 
        pd0.c_2.a(this.circlesRepository), pd0.c_2.a(this.feedRepository), 
        pd0.c_2.a(this.ttsAssetRepository), pd0.c_2.a(this.garviDexDao), 
        pd0.c_2.a(this.criterionDao), pd0.c_2.a(this.manualSolneZoRepository), 
        pd0.c_2.a(this.nameStore), pd0.c_2.a(this.settingsRepository), 
        pd0.c_2.a(this.planProgress), pd0.c_2.a(this.legacyRitualRepository));
  }
}
