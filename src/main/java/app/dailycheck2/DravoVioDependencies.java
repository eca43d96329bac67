package app.dailycheck2;

import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.ritual4.JourneyRitualFactory;
import app.skill.SkillProgressUpdater;
import app.skill.SkillGoalDropper;
import app.storage.UserStorage;
import app.time.Clock;

/**
 * What the rule engine's startGoal needs to start a skill goal: the goal levels, the ritual the
 * goal's habits go to and the manager that adds them, the current track's id, the unlocker that
 * takes the current level back to unlocked, and the clock; the user's settings (the last challenge
 * ritual, for a goal whose ritual is gone), the step that puts the level in progress from its start
 * date, and the journey factory that schedules a journey track.
 */
public final class DravoVioDependencies {
    public final GoalRepository goalRepository;
    public final RitualResolver ritualFinder;
    public final RitualManager ritualManager;
    public final RitualRepository dravoVioState;
    public final SkillGoalDropper goalDropper;
    public final Clock dateTimeProvider;
    public final UserStorage userStorage;
    public final SkillProgressUpdater goalScheduler;
    public final JourneyRitualFactory journeyStarter;

    public DravoVioDependencies(GoalRepository goalRepository, RitualResolver ritualFinder,
            RitualManager ritualManager, RitualRepository dravoVioState, SkillGoalDropper goalDropper,
            Clock dateTimeProvider, UserStorage userStorage, SkillProgressUpdater goalScheduler,
            JourneyRitualFactory journeyStarter) {
        this.goalRepository = goalRepository;
        this.ritualFinder = ritualFinder;
        this.ritualManager = ritualManager;
        this.dravoVioState = dravoVioState;
        this.goalDropper = goalDropper;
        this.dateTimeProvider = dateTimeProvider;
        this.userStorage = userStorage;
        this.goalScheduler = goalScheduler;
        this.journeyStarter = journeyStarter;
    }
}
