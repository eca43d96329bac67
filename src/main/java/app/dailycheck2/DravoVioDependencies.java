package app.dailycheck2;

import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.skill.SkillUnlocker3;
import app.time.Clock;

/**
 * What the rule engine's startGoal needs to start a skill goal: the goal levels, the ritual the
 * goal's habits go to and the manager that adds them, the current track's id, the unlocker that
 * takes the current level back to unlocked, and the clock.
 */
public final class DravoVioDependencies {
    public final GoalRepository goalRepository;
    public final RitualResolver ritualFinder;
    public final RitualManager ritualManager;
    public final RitualRepository dravoVioState;
    public final SkillUnlocker3 goalDropper;
    public final Clock dateTimeProvider;

    public DravoVioDependencies(GoalRepository goalRepository, RitualResolver ritualFinder,
            RitualManager ritualManager, RitualRepository dravoVioState, SkillUnlocker3 goalDropper,
            Clock dateTimeProvider) {
        this.goalRepository = goalRepository;
        this.ritualFinder = ritualFinder;
        this.ritualManager = ritualManager;
        this.dravoVioState = dravoVioState;
        this.goalDropper = goalDropper;
        this.dateTimeProvider = dateTimeProvider;
    }
}
