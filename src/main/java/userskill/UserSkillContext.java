package userskill;

import app.repository.UserHabitRepository;

/**
 * What SkillLevelResolver reads a ritual's current habits with: the user habit store and the
 * filter of the habits scheduled today.
 */
public final class UserSkillContext {
    public final UserHabitRepository userHabitRepository;
    public final HabitFilter habitFilter;

    public UserSkillContext(UserHabitRepository userHabitRepository, HabitFilter habitFilter) {
        this.userHabitRepository = userHabitRepository;
        this.habitFilter = habitFilter;
    }
}
