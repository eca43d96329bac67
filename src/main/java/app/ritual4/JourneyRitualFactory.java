/*
 * Holds the dependencies that JourneyRitualScheduler needs and builds a new scheduler per call
 * from them plus two ids supplied by the caller. Every scheduler it builds gets the same
 * collaborator instances this factory holds; only skillId and journeyId vary between calls.
 */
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

public final class JourneyRitualFactory {

    public final AppComponent appComponent;
    public final UserStorage userStorage;
    public final Feature feature;
    public final ReminderManager reminderManager;
    public final RitualManager ritualManager;
    public final Clock clock;
    public final OnboardingContent onboardingContent;
    public final BooleanPreference onboardingFlag;
    public final BooleanPreference tutorialFlag;
    public final UserHabitInitializer userHabitInitializer;
    public final StartDravoVioUseCase startDravoVioUseCase;
    public final SkillUnlocker skillUnlocker;
    public final SkillProgressUpdater skillProgressUpdater;
    public final SkillLevelCompleter skillLevelCompleter;
    public final ChallengeTracker challengeTracker;
    public final SkillGoalUnlocker skillGoalUnlocker;
    public final SkillLevelActivator skillLevelActivator;

    /**
     * The parameter order must match the injection factory, which passes every argument by
     * position.
     */
    public JourneyRitualFactory(AppComponent appComponent,
                                UserStorage userStorage,
                                Feature feature,
                                ReminderManager reminderManager,
                                RitualManager ritualManager,
                                Clock clock,
                                OnboardingContent onboardingContent,
                                BooleanPreference onboardingFlag,
                                BooleanPreference tutorialFlag,
                                UserHabitInitializer userHabitInitializer,
                                StartDravoVioUseCase startDravoVioUseCase,
                                SkillUnlocker skillUnlocker,
                                SkillProgressUpdater skillProgressUpdater,
                                SkillLevelCompleter skillLevelCompleter,
                                ChallengeTracker challengeTracker,
                                SkillGoalUnlocker skillGoalUnlocker,
                                SkillLevelActivator skillLevelActivator) {
        this.appComponent = appComponent;
        this.userStorage = userStorage;
        this.feature = feature;
        this.reminderManager = reminderManager;
        this.ritualManager = ritualManager;
        this.clock = clock;
        this.onboardingContent = onboardingContent;
        this.onboardingFlag = onboardingFlag;
        this.tutorialFlag = tutorialFlag;
        this.userHabitInitializer = userHabitInitializer;
        this.startDravoVioUseCase = startDravoVioUseCase;
        this.skillUnlocker = skillUnlocker;
        this.skillProgressUpdater = skillProgressUpdater;
        this.skillLevelCompleter = skillLevelCompleter;
        this.challengeTracker = challengeTracker;
        this.skillGoalUnlocker = skillGoalUnlocker;
        this.skillLevelActivator = skillLevelActivator;
    }

    /**
     * skillId becomes the scheduler's getJourneyId(), which is used to find the journey skill at
     * position 1. journeyId is only handed to unlockSkill after scheduling, so swapping the two
     * string arguments would look up the wrong skill. Building the scheduler does no work; the
     * caller must call scheduleJourney on the result.
     */
    public final JourneyRitualScheduler createJourneyRitual(String skillId, String journeyId) {
        return new JourneyRitualScheduler(appComponent, userStorage, feature, reminderManager, ritualManager, clock,
                onboardingContent, onboardingFlag, tutorialFlag, journeyId, userHabitInitializer, skillId,
                startDravoVioUseCase, skillUnlocker, skillProgressUpdater, skillGoalUnlocker, skillLevelActivator);
    }
}
