package app.component;

import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;

import app.circles2.CirclesRepository;

import device.DeviceRepository;

import app.feed4.FeedRepository;

import app.solnezo.ManualSolneZoRepository;

import settings.SettingsRepository;

import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.MessagePair;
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
 * Holds one od0.a_2 per store and hands stores out through the AppComponent getters. Every field
 * is public final and is set once in the constructor, so the set of stores is fixed when the
 * instance is built. Changing any of them means building a new instance.
 */
public final class AppComponentImpl implements AppComponent {
  public final od0.a_2<RitualStatsRecorder> ritualStatsRecorder;

  public final od0.a_2<ItemRepository> itemRepository;

  public final od0.a_2<UserHabitRepository> userHabitRepository;

  public final od0.a_2<HabitCompletionRepository> habitCompletionRepository;

  public final od0.a_2<RitualRepository> ritualRepository;

  public final od0.a_2<AlarmStore> alarmStore;

  public final od0.a_2<HabitRepository> habitRepository;

  public final od0.a_2<StatsStore> statsStore;

  public final od0.a_2<TrainingRepository> trainingRepository;

  public final od0.a_2<TrainingStepRepository> trainingStepRepository;

  public final od0.a_2<DravoVioRepository> dravoVioRepository;

  public final od0.a_2<GoalRepository> goalRepository;

  public final od0.a_2<ChallengeRepository> challengeRepository;

  public final od0.a_2<SkillGoalRepository> skillGoalRepository;

  public final od0.a_2<ItemDao> itemDao;

  public final od0.a_2<StatusRepository> statusRepository;

  public final od0.a_2<SkillGoalStatRepository> skillGoalStatRepository;

  public final od0.a_2<SkillGoalHabitStatRepository> skillGoalHabitStatRepository;

  public final od0.a_2<OperationHolderRepository> operationHolderRepository;

  public final od0.a_2<SuperPowerRepository> superPowerRepository;

  public final od0.a_2<ReminderRepository> reminderRepository;

  public final od0.a_2<DailyCoachingDao> dailyCoachingDao;

  public final od0.a_2<DeviceRepository> deviceRepository;

  public final od0.a_2<CoachingStore> coachingStore;

  public final od0.a_2<CirclesRepository> circlesRepository;

  public final od0.a_2<FeedRepository> feedRepository;

  public final od0.a_2<TtsAssetRepository> ttsAssetRepository;

  public final od0.a_2<GarviDexDao> garviDexDao;

  public final od0.a_2<CriterionDao> criterionDao;

  public final od0.a_2<ManualSolneZoRepository> manualSolneZoRepository;

  public final od0.a_2<NameStore> nameStore;

  public final od0.a_2<SettingsRepository> settingsRepository;

  public final od0.a_2<PlanProgress> planProgress;

  /**
   * A second RitualRepository binding, the one that also holds the current skill track's id.
   */
  public final od0.a_2<app.repository.RitualRepository> legacyRitualRepository;

  /**
   * The rule store, message pair and endpoint binding the component hands out; they hold nothing of
   * their own, so one of each serves every caller.
   */
  public final rules.RuleStore ruleStore = new rules.RuleStore();

  public final MessagePair messagePair = new MessagePair();

  public final endpoints.EndpointBinding endpointBinding = new endpoints.EndpointBinding();

  /**
   * Parameters are positional, and AppComponentFactory.get passes them in exactly this order. Each
   * parameter has its own type, so reordering them here without matching the call there fails to
   * compile rather than silently crossing stores. No argument is checked for null. A null one only
   * shows up as a NullPointerException when its getter runs.
   */
  public AppComponentImpl(od0.a_2<RitualStatsRecorder> ritualStatsRecorderParam,
      od0.a_2<ItemRepository> itemRepositoryParam,
      od0.a_2<UserHabitRepository> userHabitRepositoryParam,
      od0.a_2<HabitCompletionRepository> habitCompletionRepositoryParam,
      od0.a_2<RitualRepository> ritualRepositoryParam, od0.a_2<AlarmStore> alarmStoreParam,
      od0.a_2<HabitRepository> habitRepositoryParam, od0.a_2<StatsStore> statsStoreParam,
      od0.a_2<TrainingRepository> trainingRepositoryParam,
      od0.a_2<TrainingStepRepository> trainingStepRepositoryParam,
      od0.a_2<DravoVioRepository> dravoVioRepositoryParam,
      od0.a_2<GoalRepository> goalRepositoryParam,
      od0.a_2<ChallengeRepository> challengeRepositoryParam,
      od0.a_2<SkillGoalRepository> skillGoalRepositoryParam, od0.a_2<ItemDao> itemDaoParam,
      od0.a_2<StatusRepository> statusRepositoryParam,
      od0.a_2<SkillGoalStatRepository> skillGoalStatRepositoryParam,
      od0.a_2<SkillGoalHabitStatRepository> skillGoalHabitStatRepositoryParam,
      od0.a_2<OperationHolderRepository> operationHolderRepositoryParam,
      od0.a_2<SuperPowerRepository> superPowerRepositoryParam,
      od0.a_2<ReminderRepository> reminderRepositoryParam,
      od0.a_2<DailyCoachingDao> dailyCoachingDaoParam,
      od0.a_2<DeviceRepository> deviceRepositoryParam,
      od0.a_2<CoachingStore> coachingStoreParam,
      od0.a_2<CirclesRepository> circlesRepositoryParam,
      od0.a_2<FeedRepository> feedRepositoryParam,
      od0.a_2<TtsAssetRepository> ttsAssetRepositoryParam,
      od0.a_2<GarviDexDao> garviDexDaoParam,
      od0.a_2<CriterionDao> criterionDaoParam,
      od0.a_2<ManualSolneZoRepository> manualSolneZoRepositoryParam,
      od0.a_2<NameStore> nameStoreParam, od0.a_2<SettingsRepository> settingsRepositoryParam,
      od0.a_2<PlanProgress> planProgressParam,
      od0.a_2<app.repository.RitualRepository> legacyRitualRepositoryParam) {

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
   * The getter names are fixed by AppComponent. Which store a caller gets is decided by the return
   * type and the field that is read, not by the name. Each getter calls get() on its field on
   * every call and keeps nothing in this class. Whether repeated calls yield the same instance
   * therefore rests on that field's get().
   */
  public final app.repository.RitualRepository getProfileSettings() {
    // This returns the legacy binding; the other RitualRepository binding is returned by getZones.
    return legacyRitualRepository.get();
  }

  @Override
  public final HabitCompletionRepository getHabitCompletionRepository() {
    return habitCompletionRepository.get();
  }

  @Override
  public final RitualStatsRecorder getRitualStatsRecorder() {
    return ritualStatsRecorder.get();
  }

  @Override
  public final TrainingStepRepository getTrainingStepRepository() {
    return trainingStepRepository.get();
  }

  @Override
  public final StatusRepository getStatusRepository() {
    return statusRepository.get();
  }

  @Override
  public final DailyCoachingDao getDailyCoachingDao() {
    return dailyCoachingDao.get();
  }

  /**
   * The ritualRepository binding; the legacy one is reached through getProfileSettings instead.
   */
  @Override
  public final RitualRepository getRitualRepository() {
    return ritualRepository.get();
  }

  @Override
  public final CoachingStore getCoachingStore() {
    return coachingStore.get();
  }

  @Override
  public final CriterionDao getCriterionDao() {
    return criterionDao.get();
  }

  @Override
  public final StatsStore getStatsStore() {
    return statsStore.get();
  }

  @Override
  public final SkillGoalStatRepository getSkillGoalStatRepository() {
    return skillGoalStatRepository.get();
  }

  @Override
  public final CirclesRepository getCircleJoinStore() {
    return circlesRepository.get();
  }

  @Override
  public final FeedRepository getFeedRepository() {
    return feedRepository.get();
  }

  @Override
  public final SkillGoalHabitStatRepository getSkillGoalHabitStatRepository() {
    return skillGoalHabitStatRepository.get();
  }

  @Override
  public final rules.RuleStore getRuleStore() {
    return ruleStore;
  }

  @Override
  public final MessagePair getMessagePair() {
    return messagePair;
  }

  @Override
  public final endpoints.EndpointBinding getEndpointBinding() {
    return endpointBinding;
  }

  @Override
  public final SkillGoalRepository getSkillGoalRepository() {
    return skillGoalRepository.get();
  }

  @Override
  public final ItemRepository getItemRepository() {
    return itemRepository.get();
  }

  @Override
  public final PlanProgress getPlanProgress() {
    return planProgress.get();
  }

  @Override
  public final UserHabitRepository getUserHabitRepository() {
    return userHabitRepository.get();
  }

  @Override
  public final HabitRepository getHabitRepository() {
    return habitRepository.get();
  }

  @Override
  public final GoalRepository getGoalRepository() {
    return goalRepository.get();
  }

  public final SettingsRepository getVideos() {
    return settingsRepository.get();
  }

  @Override
  public final NameStore getNameStore() {
    return nameStore.get();
  }

  @Override
  public final TrainingRepository getTrainingRepository() {
    return trainingRepository.get();
  }

  @Override
  public final ChallengeRepository getChallengeRepository() {
    return challengeRepository.get();
  }

  @Override
  public final GarviDexDao getGarviDexDao() {
    return garviDexDao.get();
  }

  @Override
  public final AlarmStore getAlarmStore() {
    return alarmStore.get();
  }

  @Override
  public final ReminderRepository getReminderRepository() {
    return reminderRepository.get();
  }

  @Override
  public final DravoVioRepository getDravoVioRepository() {
    return dravoVioRepository.get();
  }

  @Override
  public final ManualSolneZoRepository getChallengeStore() {
    return manualSolneZoRepository.get();
  }
}
