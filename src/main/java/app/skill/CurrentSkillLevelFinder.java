package app.skill;

import app.repository.GoalRepository;
import app.storage.UserStorage;

import co.sylavik.shared.data.SkillLevel;

/**
 * Finds the skill level the user is currently on, by the id UserStorage keeps for it.
 */
public final class CurrentSkillLevelFinder {
    public final UserStorage userStorage;
    public final GoalRepository goalRepository;

    public CurrentSkillLevelFinder(UserStorage userStorage, GoalRepository goalRepository) {
        this.userStorage = userStorage;
        this.goalRepository = goalRepository;
    }

    /** Null when no current level is set or it is not stored. */
    public final SkillLevel findCurrentSkillLevel() {
        String skillLevelId = userStorage.getCurrentSkillLevelId();
        if (skillLevelId == null || skillLevelId.isEmpty()) {
            return null;
        }
        return goalRepository.find(skillLevelId);
    }
}
