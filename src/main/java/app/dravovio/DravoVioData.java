/*
 * Wraps one remote track and derives two lists from its skills when constructed: the skills mapped
 * through MiscUtils.mapStream, and the goals taken from the skills that pass a SkillFilter built
 * with activeGoalsOnly. Both lists are collected once, so they do not follow later changes to the
 * track.
 */
package app.dravovio;

import app.database.MiscUtils;

import app.editorial.ValueExtractor;

import today.plan.PropertyExtractor;

import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkill;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillGoal;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillLevel;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class DravoVioData {

    public final RemoteDravoVio track;
    public final List<SkillWithLevels> skills;
    public final List<RemoteSkillGoal> goals;

    public DravoVioData(RemoteDravoVio track, boolean activeGoalsOnly) {
        this.track = track;
        this.skills = (List) MiscUtils.mapStream(22, track.getSkills().stream()).collect(Collectors.toList());
        goals = (List) track.getSkills().stream()
                .filter(new SkillFilter(activeGoalsOnly))
                .map(new ValueExtractor(24))
                .collect(Collectors.toList());
    }

    /**
     * Flattens the goals through PropertyExtractor(6) and drops repeats with distinct, which keeps
     * the first occurrence in encounter order; with no goals the result is an empty list.
     */
    public final List<String> getGoalTags() {
        return (List) goals.stream()
                .flatMap(new PropertyExtractor(6))
                .distinct()
                .collect(Collectors.toList());
    }

    public static final class SkillWithLevels {

        public final RemoteSkill skill;
        public final List<RemoteSkillLevel> levels;

        /**
         * Both arguments must be non-null; a null one throws NullPointerException before any field
         * is set.
         */
        public SkillWithLevels(RemoteSkill skill, List<RemoteSkillLevel> levels) {
            Objects.requireNonNull(skill);
            Objects.requireNonNull(levels);
            this.skill = skill;
            this.levels = levels;
        }
    }
}
