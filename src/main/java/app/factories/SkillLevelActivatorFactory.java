/*
 * A Dagger provider that holds the goal repository and clock providers and pairs their current
 * instances in a fresh SkillLevelActivator.
 */
package app.factories;

import app.repository.GoalRepository;
import app.skill.SkillLevelActivator;
import app.time.Clock;

/**
 * Builds a new SkillLevelActivator on each get() from the goal repository and the clock.
 */
public final class SkillLevelActivatorFactory implements dagger.internal.Provider<SkillLevelActivator> {
    public final javax.inject.Provider<GoalRepository> goalRepositoryProvider;
    public final javax.inject.Provider<Clock> clockProvider;

    public SkillLevelActivatorFactory(javax.inject.Provider<GoalRepository> goalRepositoryProvider, javax.inject.Provider<Clock> clockProvider) {
        this.goalRepositoryProvider = goalRepositoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public SkillLevelActivator get() {
        // Both dependencies are fetched on this call rather than at construction, and nothing is
        // cached, so each activator gets whichever repository and clock the providers supply at
        // that moment.
        return new SkillLevelActivator(goalRepositoryProvider.get(), clockProvider.get());
    }
}
