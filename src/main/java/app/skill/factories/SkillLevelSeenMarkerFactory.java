package app.skill.factories;

import app.repository.GoalRepository;
import app.skill.SkillLevelSeenMarker;

/**
 * Builds a new SkillLevelSeenMarker on each get() over the goal repository.
 */
public final class SkillLevelSeenMarkerFactory implements pd0.d_2<SkillLevelSeenMarker> {
    public final je0.a_2<GoalRepository> goalRepositoryProvider;

    public SkillLevelSeenMarkerFactory(je0.a_2<GoalRepository> goalRepositoryProvider) {
        this.goalRepositoryProvider = goalRepositoryProvider;
    }

    @Override
    public SkillLevelSeenMarker get() {
        return new SkillLevelSeenMarker(goalRepositoryProvider.get());
    }
}
