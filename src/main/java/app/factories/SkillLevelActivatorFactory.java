package app.factories;

import app.repository.GoalRepository;
import app.skill.SkillLevelActivator;
import app.time.Clock;

/**
 * Builds a new SkillLevelActivator on each get() from the goal repository and the clock.
 */
public final class SkillLevelActivatorFactory implements pd0.d_2<SkillLevelActivator> {
    public final je0.a_2<GoalRepository> goalRepositoryProvider;
    public final je0.a_2<Clock> clockProvider;

    public SkillLevelActivatorFactory(je0.a_2<GoalRepository> goalRepositoryProvider, je0.a_2<Clock> clockProvider) {
        this.goalRepositoryProvider = goalRepositoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public SkillLevelActivator get() {
        return new SkillLevelActivator(goalRepositoryProvider.get(), clockProvider.get());
    }
}
