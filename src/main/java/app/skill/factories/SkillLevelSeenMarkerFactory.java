/*
 * Adapts a javax.inject provider of the goal repository into a Dagger provider of seen markers,
 * asking the inner provider lazily, once per get() and never in the constructor.
 */
package app.skill.factories;

import app.repository.GoalRepository;
import app.skill.SkillLevelSeenMarker;

/**
 * Builds a new SkillLevelSeenMarker on each get() over the goal repository.
 */
public final class SkillLevelSeenMarkerFactory implements dagger.internal.Provider<SkillLevelSeenMarker> {
    public final javax.inject.Provider<GoalRepository> goalRepositoryProvider;

    public SkillLevelSeenMarkerFactory(javax.inject.Provider<GoalRepository> goalRepositoryProvider) {
        this.goalRepositoryProvider = goalRepositoryProvider;
    }

    @Override
    public SkillLevelSeenMarker get() {
        return new SkillLevelSeenMarker(goalRepositoryProvider.get());
    }
}
