/*
 * Hands the app's stores to callers. It receives one dagger.Lazy per store, in the order
 * AppComponentFactory.get() passes them, and each Lazy-backed getter returns its store by calling
 * get() on one of those handles. A store is therefore resolved only when something first calls
 * get() on its handle. The rule store, message pair and endpoint binding, by contrast, are created
 * with each instance and returned unchanged. Getters read separate fields and share no state, and
 * most are named after the type they return. getCircleJoinStore, getVideos, getChallengeStore and
 * getProfileSettings are not, so callers should go by return type.
 */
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
 * Holds one dagger.Lazy per store and hands stores out through the AppComponent getters. Every field
 * is public final and is set once in the constructor, so the set of stores is fixed when the
 * instance is built. Changing any of them means building a new instance.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Keeping a dagger.Lazy rather than the store itself lets the component be built without
   * producing any store.
   */
  public final dagger.Lazy<RitualStatsRecorder> ritualStatsRecorder;

  public final dagger.Lazy<ItemRepository> itemRepository;

  public final dagger.Lazy<UserHabitRepository> userHabitRepository;

  public final dagger.Lazy<HabitCompletionRepository> habitCompletionRepository;

  /**
   * Same type as legacyRitualRepository. This handle feeds getRitualRepository and the other feeds
   * getProfileSettings, and only their constructor positions, fifth and last, decide which is
   * which.
   */
  public final dagger.Lazy<RitualRepository> ritualRepository;

  public final dagger.Lazy<AlarmStore> alarmStore;

  public final dagger.Lazy<HabitRepository> habitRepository;

  public final dagger.Lazy<StatsStore> statsStore;

  public final dagger.Lazy<TrainingRepository> trainingRepository;

  public final dagger.Lazy<TrainingStepRepository> trainingStepRepository;

  public final dagger.Lazy<DravoVioRepository> dravoVioRepository;

  public final dagger.Lazy<GoalRepository> goalRepository;

  public final dagger.Lazy<ChallengeRepository> challengeRepository;

  public final dagger.Lazy<SkillGoalRepository> skillGoalRepository;

  public final dagger.Lazy<ItemDao> itemDao;

  public final dagger.Lazy<StatusRepository> statusRepository;

  public final dagger.Lazy<SkillGoalStatRepository> skillGoalStatRepository;

  public final dagger.Lazy<SkillGoalHabitStatRepository> skillGoalHabitStatRepository;

  public final dagger.Lazy<OperationHolderRepository> operationHolderRepository;

  public final dagger.Lazy<SuperPowerRepository> superPowerRepository;

  public final dagger.Lazy<ReminderRepository> reminderRepository;

  /**
   * Arrives here as an ordinary dagger.Lazy, even though the factory received this dependency as a
   * DailyCoachingDaoProvider.
   */
  public final dagger.Lazy<DailyCoachingDao> dailyCoachingDao;

  public final dagger.Lazy<DeviceRepository> deviceRepository;

  public final dagger.Lazy<CoachingStore> coachingStore;

  public final dagger.Lazy<CirclesRepository> circlesRepository;

  public final dagger.Lazy<FeedRepository> feedRepository;

  public final dagger.Lazy<TtsAssetRepository> ttsAssetRepository;

  public final dagger.Lazy<GarviDexDao> garviDexDao;

  public final dagger.Lazy<CriterionDao> criterionDao;

  public final dagger.Lazy<ManualSolneZoRepository> manualSolneZoRepository;

  public final dagger.Lazy<NameStore> nameStore;

  public final dagger.Lazy<SettingsRepository> settingsRepository;

  public final dagger.Lazy<PlanProgress> planProgress;

  /**
   * A second RitualRepository binding, the one that also holds the current skill track's id.
   */
  public final dagger.Lazy<app.repository.RitualRepository> legacyRitualRepository;

  /**
   * The rule store, message pair and endpoint binding the component hands out; they hold nothing of
   * their own, so one of each serves every caller.
   */
  public final rules.RuleStore ruleStore = new rules.RuleStore();

  /**
   * Created by a no-argument constructor with every component, so components built by separate
   * factory get() calls hold different MessagePair objects.
   */
  public final MessagePair messagePair = new MessagePair();

  /**
   * Field initializers run when the instance is created, before the constructor body assigns the
   * Lazy fields, so these three objects exist for every component even if their getters are never
   * called.
   */
  public final endpoints.EndpointBinding endpointBinding = new endpoints.EndpointBinding();

  /**
   * Takes the same dependencies in the same order as AppComponentFactory's constructor, with each
   * javax.inject.Provider replaced by a dagger.Lazy.
   */
  public AppComponentImpl(dagger.Lazy<RitualStatsRecorder> ritualStatsRecorderParam,
      dagger.Lazy<ItemRepository> itemRepositoryParam,
      dagger.Lazy<UserHabitRepository> userHabitRepositoryParam,
      dagger.Lazy<HabitCompletionRepository> habitCompletionRepositoryParam,
      dagger.Lazy<RitualRepository> ritualRepositoryParam, dagger.Lazy<AlarmStore> alarmStoreParam,
      dagger.Lazy<HabitRepository> habitRepositoryParam, dagger.Lazy<StatsStore> statsStoreParam,
      dagger.Lazy<TrainingRepository> trainingRepositoryParam,
      dagger.Lazy<TrainingStepRepository> trainingStepRepositoryParam,
      dagger.Lazy<DravoVioRepository> dravoVioRepositoryParam,
      dagger.Lazy<GoalRepository> goalRepositoryParam,
      dagger.Lazy<ChallengeRepository> challengeRepositoryParam,
      dagger.Lazy<SkillGoalRepository> skillGoalRepositoryParam, dagger.Lazy<ItemDao> itemDaoParam,
      dagger.Lazy<StatusRepository> statusRepositoryParam,
      dagger.Lazy<SkillGoalStatRepository> skillGoalStatRepositoryParam,
      dagger.Lazy<SkillGoalHabitStatRepository> skillGoalHabitStatRepositoryParam,
      dagger.Lazy<OperationHolderRepository> operationHolderRepositoryParam,
      dagger.Lazy<SuperPowerRepository> superPowerRepositoryParam,
      dagger.Lazy<ReminderRepository> reminderRepositoryParam,
      dagger.Lazy<DailyCoachingDao> dailyCoachingDaoParam,
      dagger.Lazy<DeviceRepository> deviceRepositoryParam,
      dagger.Lazy<CoachingStore> coachingStoreParam,
      dagger.Lazy<CirclesRepository> circlesRepositoryParam,
      dagger.Lazy<FeedRepository> feedRepositoryParam,
      dagger.Lazy<TtsAssetRepository> ttsAssetRepositoryParam,
      dagger.Lazy<GarviDexDao> garviDexDaoParam,
      dagger.Lazy<CriterionDao> criterionDaoParam,
      dagger.Lazy<ManualSolneZoRepository> manualSolneZoRepositoryParam,
      dagger.Lazy<NameStore> nameStoreParam, dagger.Lazy<SettingsRepository> settingsRepositoryParam,
      dagger.Lazy<PlanProgress> planProgressParam,
      dagger.Lazy<app.repository.RitualRepository> legacyRitualRepositoryParam) {

    // Plain reference assignments in parameter order, with no null checks and no call to get(). An
    // empty or broken handle therefore shows up only when its getter is first called.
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
   * Reads legacyRitualRepository, which is filled from the last constructor argument, so the
   * result is a RitualRepository whatever the method's name suggests.
   */
  public final app.repository.RitualRepository getProfileSettings() {
    // This returns the legacy binding; the other RitualRepository binding is returned by getZones.
    return legacyRitualRepository.get();
  }

  /**
   * Each Lazy-backed getter reduces to get() on one handle. Under the dagger.Lazy contract the
   * first call produces the store and later calls on the same component return that same instance.
   * Callers may therefore call a getter repeatedly instead of caching the store.
   */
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

  /**
   * Returns the CirclesRepository held in circlesRepository, whatever the method's name suggests.
   */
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

  /**
   * Unlike the Lazy-backed getters, these three return a field directly. Nothing is resolved on
   * the call, and each call on one component returns the object made when that component was
   * built.
   */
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

  /**
   * Returns the SettingsRepository held in settingsRepository; the name does not match the type
   * returned.
   */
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

  /**
   * Returns the ChallengeRepository. getChallengeStore, despite its name, returns a different
   * store.
   */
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

  /**
   * Returns the ManualSolneZoRepository from manualSolneZoRepository, not the ChallengeRepository
   * that getChallengeRepository gives.
   */
  @Override
  public final ManualSolneZoRepository getChallengeStore() {
    return manualSolneZoRepository.get();
  }
}
