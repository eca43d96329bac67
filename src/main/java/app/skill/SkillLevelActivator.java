package app.skill;

import app.repository.GoalRepository;
import app.time.Clock;

import co.sylavik.shared.data.SkillLevel;

/**
 * Sends the headline of a skill level that has just been unlocked, so that it shows among the
 * track's available levels (GoalRepository.listAvailableGoals lists the headlines sent and not
 * dismissed, the most recently sent first).
 */
public final class SkillLevelActivator {
    public final GoalRepository goalRepository;
    public final Clock clock;

    public SkillLevelActivator(GoalRepository goalRepository, Clock clock) {
        this.goalRepository = goalRepository;
        this.clock = clock;
    }

    /**
     * Marks the level's headline sent now, dismissed or not as given, and saves the level.
     */
    public final void activate(SkillLevel skillLevel, boolean dismissed) {
        skillLevel.setHeadLineSent(true);
        skillLevel.setHeadLineSentAt(clock.now());
        skillLevel.setHeadLineDismissed(dismissed);
        goalRepository.isStored(skillLevel);
    }
}
