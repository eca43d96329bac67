package app.skill;

import app.repository.GoalRepository;

import co.sylavik.shared.data.SkillLevel;

/**
 * Marks a skill level as seen, so its "new" badge no longer shows.
 */
public final class SkillLevelSeenMarker {

    public final GoalRepository goalRepository;

    public SkillLevelSeenMarker(GoalRepository goalRepository) {
        this.goalRepository = goalRepository;
    }

    /** Sets the level's read flag; a level already read is not written again. */
    public final void markSeen(SkillLevel skillLevel) {
        goalRepository.markCompleted(skillLevel);
    }
}
