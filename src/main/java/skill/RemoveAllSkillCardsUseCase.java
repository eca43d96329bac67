package skill;

import app.repository.GoalRepository;

/**
 * Removes a skill's level cards: the default namespace marks every level of the current skill
 * removed through this goal repository before it unlocks the next skill.
 */
public final class RemoveAllSkillCardsUseCase {
    public final GoalRepository goalRepository;

    public RemoveAllSkillCardsUseCase(GoalRepository goalRepository) {
        this.goalRepository = goalRepository;
    }
}
