/*
 * Holds a skill goal habit stat repository, a clock and a date helper so all three can be passed
 * as one value.
 */
package app.today.sections;

import app.time.AppDateTime;
import app.time.Clock;

import app.repository.SkillGoalHabitStatRepository;

public final class TodayDependencies {

    public final SkillGoalHabitStatRepository source;
    public final Clock clock;
    public final AppDateTime dateCalculator;
    public TodayDependencies(SkillGoalHabitStatRepository skillGoalHabitStatRepository, Clock clock, AppDateTime appDateTime) {
        this.source = skillGoalHabitStatRepository;
        this.clock = clock;
        this.dateCalculator = appDateTime;
    }

}
