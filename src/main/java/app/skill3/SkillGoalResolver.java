package app.skill3;

import java.util.Optional;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.enums.GoalState;

import org.joda.time.DateTime;

/**
 * The skill a time-based (challenge) skill level resolves to at a time (RitualCallbackDispatcher
 * 14): the skill, as long as its track has opened it; a skill still locked resolves to nothing.
 */
public final class SkillGoalResolver {

    public final Optional<Skill> resolve(DateTime time, Dravovio track, Skill skill) {
        if (skill == null || skill.getState() == GoalState.LOCKED) {
            return Optional.empty();
        }
        return Optional.of(skill);
    }
}
