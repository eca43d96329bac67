package app.component;

import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;

import app.circles2.CirclesRepository;

import coaching.DailyCoachingDaoProvider;

import device.DeviceRepository;

import app.feed4.FeedRepository;

import app.solnezo.ManualSolneZoRepository;

import pd0.d_2;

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
 * Keeps one je0.a_2 per store and builds an AppComponentImpl from them only when get() is called.
 * The constructor stores references and reads none of them, so no store is touched until get()
 * runs.
 */
public final class AppComponentFactory implements d_2 {
  public final je0.a_2<RitualStatsRecorder> ritualStatsRecorder;

  public final je0.a_2<ItemRepository> itemRepository;

  public final je0.a_2<UserHabitRepository> userHabitRepository;

  public final je0.a_2<HabitCompletionRepository> habitCompletionRepository;

  public final je0.a_2<RitualRepository> ritualRepository;

  public final je0.a_2<AlarmStore> alarmStore;

  public final je0.a_2<HabitRepository> habitRepository;

  public final je0.a_2<StatsStore> statsStore;

  public final je0.a_2<TrainingRepository> trainingRepository;

  public final je0.a_2<TrainingStepRepository> trainingStepRepository;

  public final je0.a_2<DravoVioRepository> dravoVioRepository;

  public final je0.a_2<GoalRepository> goalRepository;

  public final je0.a_2<ChallengeRepository> challengeRepository;

  public final je0.a_2<SkillGoalRepository> skillGoalRepository;

  public final je0.a_2<ItemDao> itemDao;

  public final je0.a_2<StatusRepository> statusRepository;

  public final je0.a_2<SkillGoalStatRepository> skillGoalStatRepository;

  public final je0.a_2<SkillGoalHabitStatRepository> skillGoalHabitStatRepository;

  public final je0.a_2<OperationHolderRepository> operationHolderRepository;

  public final je0.a_2<SuperPowerRepository> superPowerRepository;

  public final je0.a_2<ReminderRepository> reminderRepository;

  public final je0.a_2<DailyCoachingDao> dailyCoachingDao;

  public final je0.a_2<DeviceRepository> deviceRepository;

  public final je0.a_2<CoachingStore> coachingStore;

  public final je0.a_2<CirclesRepository> circlesRepository;

  public final je0.a_2<FeedRepository> feedRepository;

  public final je0.a_2<TtsAssetRepository> ttsAssetRepository;

  public final je0.a_2<GarviDexDao> garviDexDao;

  public final je0.a_2<CriterionDao> criterionDao;

  public final je0.a_2<ManualSolneZoRepository> manualSolneZoRepository;

  public final je0.a_2<NameStore> nameStore;

  public final je0.a_2<SettingsRepository> settingsRepository;

  public final je0.a_2<PlanProgress> planProgress;

  public final je0.a_2<app.repository.RitualRepository> legacyRitualRepository;

  /**
   * Parameter order mirrors both the field list and AppComponentImpl's constructor.
   * dailyCoachingDao is the only dependency taken as DailyCoachingDaoProvider rather than je0.a_2.
   * It is assigned to a je0.a_2<DailyCoachingDao> field, so that class must stay assignable to it
   * for this to compile.
   */
  public AppComponentFactory(je0.a_2<RitualStatsRecorder> ritualStatsRecorderParam,
      je0.a_2<ItemRepository> itemRepositoryParam,
      je0.a_2<UserHabitRepository> userHabitRepositoryParam,
      je0.a_2<HabitCompletionRepository> habitCompletionRepositoryParam,
      je0.a_2<RitualRepository> ritualRepositoryParam, je0.a_2<AlarmStore> alarmStoreParam,
      je0.a_2<HabitRepository> habitRepositoryParam, je0.a_2<StatsStore> statsStoreParam,
      je0.a_2<TrainingRepository> trainingRepositoryParam,
      je0.a_2<TrainingStepRepository> trainingStepRepositoryParam,
      je0.a_2<DravoVioRepository> dravoVioRepositoryParam,
      je0.a_2<GoalRepository> goalRepositoryParam,
      je0.a_2<ChallengeRepository> challengeRepositoryParam,
      je0.a_2<SkillGoalRepository> skillGoalRepositoryParam, je0.a_2<ItemDao> itemDaoParam,
      je0.a_2<StatusRepository> statusRepositoryParam,
      je0.a_2<SkillGoalStatRepository> skillGoalStatRepositoryParam,
      je0.a_2<SkillGoalHabitStatRepository> skillGoalHabitStatRepositoryParam,
      je0.a_2<OperationHolderRepository> operationHolderRepositoryParam,
      je0.a_2<SuperPowerRepository> superPowerRepositoryParam,
      je0.a_2<ReminderRepository> reminderRepositoryParam,
      DailyCoachingDaoProvider dailyCoachingDaoParam,
      je0.a_2<DeviceRepository> deviceRepositoryParam,
      je0.a_2<CoachingStore> coachingStoreParam,
      je0.a_2<CirclesRepository> circlesRepositoryParam,
      je0.a_2<FeedRepository> feedRepositoryParam,
      je0.a_2<TtsAssetRepository> ttsAssetRepositoryParam,
      je0.a_2<GarviDexDao> garviDexDaoParam,
      je0.a_2<CriterionDao> criterionDaoParam,
      je0.a_2<ManualSolneZoRepository> manualSolneZoRepositoryParam,
      je0.a_2<NameStore> nameStoreParam, je0.a_2<SettingsRepository> settingsRepositoryParam,
      je0.a_2<PlanProgress> planProgressParam,
      je0.a_2<app.repository.RitualRepository> legacyRitualRepositoryParam) {

    this.ritualStatsRecorder = ritualStatsRecorderParam;
    this.itemRepository = itemRepositoryParam;
    this.userHabitRepository = userHabitRepositoryParam;
    this.habitCompletionRepository = habitCompletionRepositoryParam;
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
    // From here on the DailyCoachingDaoProvider is held as je0.a_2<DailyCoachingDao> and is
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
   * Each call builds a new AppComponentImpl, and nothing here keeps the result. Callers that need
   * one shared component must hold on to it themselves. The declared return type is Object, so
   * callers cast to AppComponentImpl or AppComponent.
   */
  @Override
  public final Object get() {
    // Every field goes through pd0.c_2.a before it is handed over. The arguments follow
    // AppComponentImpl's constructor order one for one. A new dependency needs a field and a
    // constructor parameter in both classes, plus an argument here in the matching position.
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
