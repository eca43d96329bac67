/*
 * Dagger factory that builds a JourneyRitualFactory on demand. It keeps one provider per
 * constructor argument, and on each get it asks every provider for its value and passes them in
 * the constructor's order. Nothing is cached here, so whether collaborators are shared between
 * factories depends on the providers' own scoping.
 */
package app.ritual4;

import co.sylavik.shared.config.Feature;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import challenge.ChallengeTracker;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.onboarding2.OnboardingContent;
import app.repository.AppComponent;
import app.skill.SkillLevelCompleter;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelActivator;
import app.skill.SkillProgressUpdater;
import app.skill.SkillUnlocker;
import app.skill.StartDravoVioUseCase;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import tracking.ChallengeTrackerFactory;

import app.time.Clock;

public final class JourneyRitualFactoryProvider implements Factory {
  /**
   * Fields follow JourneyRitualFactory's parameter order, which get relies on because every
   * argument is positional.
   */
  public final Provider<AppComponent> storageProvider;

  public final Provider<UserStorage> settingsProvider;

  public final Provider<Feature> featureProvider;

  public final Provider<ReminderManager> alarmSchedulerProvider;

  public final Provider<RitualManager> ritualProviderProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<OnboardingContent> ritualFormatterProvider;

  public final Provider<BooleanPreference> onboardingFlagProvider;

  public final Provider<BooleanPreference> tutorialFlagProvider;

  public final Provider<UserHabitInitializer> userHabitInitializerProvider;

  public final Provider<StartDravoVioUseCase> skillHandlerProvider;

  public final Provider<SkillUnlocker> goalHandlerProvider;

  public final Provider<SkillProgressUpdater> habitTrackerProvider;

  public final Provider<SkillLevelCompleter> goalCompleterProvider;

  public final Provider<ChallengeTracker> challengeTrackerProvider;

  public final Provider<SkillGoalUnlocker> goalSkillHandlerProvider;

  public final Provider<SkillLevelActivator> ritualResolverProvider;

  /**
   * Parameters arrive as raw types and are assigned to typed fields. A provider yielding the wrong
   * type fails only when get is called, at the point its value is passed to the constructor.
   */
  public JourneyRitualFactoryProvider(
      InstanceFactory storageProvider,
      InstanceFactory settingsProvider,
      Provider featureProvider,
      Provider alarmSchedulerProvider,
      Provider ritualProviderProvider,
      Provider clockProvider,
      Provider ritualFormatterProvider,
      Provider onboardingFlagProvider,
      Provider tutorialFlagProvider,
      Provider userHabitInitializerProvider,
      Provider skillHandlerProvider,
      Provider goalHandlerProvider,
      Provider habitTrackerProvider,
      Provider goalCompleterProvider,
      ChallengeTrackerFactory challengeTrackerProvider,
      Provider goalSkillHandlerProvider,
      Provider ritualResolverProvider) {
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.featureProvider = featureProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.ritualProviderProvider = ritualProviderProvider;
    this.clockProvider = clockProvider;
    this.ritualFormatterProvider = ritualFormatterProvider;
    this.onboardingFlagProvider = onboardingFlagProvider;
    this.tutorialFlagProvider = tutorialFlagProvider;
    this.userHabitInitializerProvider = userHabitInitializerProvider;
    this.skillHandlerProvider = skillHandlerProvider;
    this.goalHandlerProvider = goalHandlerProvider;
    this.habitTrackerProvider = habitTrackerProvider;
    this.goalCompleterProvider = goalCompleterProvider;
    this.challengeTrackerProvider = challengeTrackerProvider;
    this.goalSkillHandlerProvider = goalSkillHandlerProvider;
    this.ritualResolverProvider = ritualResolverProvider;
  }

  /**
   * Returns a new JourneyRitualFactory each time, querying every provider once per call. The two
   * BooleanPreference providers share a type, so the compiler would not catch them being swapped;
   * onboardingFlag must come before tutorialFlag.
   */
  @Override
  public final Object get() {
    return new JourneyRitualFactory(
        storageProvider.get(),
        settingsProvider.get(),
        featureProvider.get(),
        alarmSchedulerProvider.get(),
        ritualProviderProvider.get(),
        clockProvider.get(),
        ritualFormatterProvider.get(),
        onboardingFlagProvider.get(),
        tutorialFlagProvider.get(),
        userHabitInitializerProvider.get(),
        skillHandlerProvider.get(),
        goalHandlerProvider.get(),
        habitTrackerProvider.get(),
        goalCompleterProvider.get(),
        challengeTrackerProvider.get(),
        goalSkillHandlerProvider.get(),
        ritualResolverProvider.get());
  }
}
