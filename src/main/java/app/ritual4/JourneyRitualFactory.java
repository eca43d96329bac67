package app.ritual4;

import co.sylavik.shared.config.Feature;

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

import app.time.Clock;

/**
 * Holds the shared dependencies and builds a new JourneyRitualScheduler on each call.
 */
public final class JourneyRitualFactory {

    public final AppComponent storage;
    public final UserStorage settings;
    public final Feature feature;
    public final ReminderManager alarmScheduler;
    public final RitualManager ritualProvider;
    public final Clock clock;
    public final OnboardingContent ritualFormatter;
    public final BooleanPreference onboardingFlag;
    public final BooleanPreference tutorialFlag;
    public final UserHabitInitializer userHabitInitializer;
    public final StartDravoVioUseCase skillHandler;
    public final SkillUnlocker goalHandler;
    public final SkillProgressUpdater habitTracker;
    public final SkillLevelCompleter goalCompleter;
    public final ChallengeTracker challengeTracker;
    public final SkillGoalUnlocker goalSkillHandler;
    public final SkillLevelActivator ritualResolver;

    public JourneyRitualFactory(AppComponent storage,
                                UserStorage settings,
                                Feature feature,
                                ReminderManager alarmScheduler,
                                RitualManager ritualProvider,
                                Clock clock,
                                OnboardingContent ritualFormatter,
                                BooleanPreference onboardingFlag,
                                BooleanPreference tutorialFlag,
                                UserHabitInitializer userHabitInitializer,
                                StartDravoVioUseCase skillHandler,
                                SkillUnlocker goalHandler,
                                SkillProgressUpdater habitTracker,
                                SkillLevelCompleter goalCompleter,
                                ChallengeTracker challengeTracker,
                                SkillGoalUnlocker goalSkillHandler,
                                SkillLevelActivator ritualResolver) {
        this.storage = storage;
        this.settings = settings;
        this.feature = feature;
        this.alarmScheduler = alarmScheduler;
        this.ritualProvider = ritualProvider;
        this.clock = clock;
        this.ritualFormatter = ritualFormatter;
        this.onboardingFlag = onboardingFlag;
        this.tutorialFlag = tutorialFlag;
        this.userHabitInitializer = userHabitInitializer;
        this.skillHandler = skillHandler;
        this.goalHandler = goalHandler;
        this.habitTracker = habitTracker;
        this.goalCompleter = goalCompleter;
        this.challengeTracker = challengeTracker;
        this.goalSkillHandler = goalSkillHandler;
        this.ritualResolver = ritualResolver;
    }

    /**
     * Both ids are Strings, so swapped arguments compile silently. skillId becomes the lookup key
     * returned by getJourneyId, and journeyId goes to the base field used by unlockSkill. The
     * constructor takes them in a different order than this method.
     */
    public final JourneyRitualScheduler createJourneyRitual(String skillId, String journeyId) {
        return new JourneyRitualScheduler(storage, settings, feature, alarmScheduler, ritualProvider, clock,
                ritualFormatter, onboardingFlag, tutorialFlag, journeyId, userHabitInitializer, skillId,
                skillHandler, goalHandler, habitTracker, goalSkillHandler, ritualResolver);
    }
}
