/*
 * Finds the ritual a skill goal's habits are placed in, or the single ritual for a dravoVio type,
 * through the repositories of the injected AppComponent. Fixed ritual types map straight to the
 * repository's ritual of that type. For CUSTOM goals of a free challenge, the goal's habit links
 * plus those of the previous step are mapped to rituals, sorted, filtered and reduced to at most
 * one. resolveForSkillGoal and resolveForType assert that they run in the background, and
 * getReminderTime inherits that assertion through resolveForSkillGoal.
 */
package app.dailycheck2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.util.RuntimeAssert;
import habit.HabitFilter;
import journal.PillMergeFunction;
import app.android.SwitchPredicate;
import validation.Preconditions;
import app.repository.AppComponent;
import app.repository.SortComparator;
import app.time.Clock2;
import org.joda.time.DateTime;
import streams.StreamMappers;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class RitualResolver {
    public final AppComponent dataSource;

    public RitualResolver(AppComponent dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Looks up links for the goal's first habit id only. More than one id is logged as an error
     * and the extras are ignored, while an empty id list makes get(0) throw
     * IndexOutOfBoundsException. resolveForSkillGoal appends to the returned list.
     */
    public final List<UserHabit> habitsForSkillGoal(SkillGoal skillGoal) {
        final List<String> habitIds = skillGoal.getHabitIds();
        Ln.ifTrue(habitIds.size() > 1).e("RitualObtainManager", "There are multiple habitIds for SkillGoal %s. There should be just a single one because it is for the Challenge DravoVio.", skillGoal.getUid());
        return dataSource.getUserHabitRepository().findByName(habitIds.get(0));
    }

    /**
     * Returns empty when the repository has no ritual of the goal's fixed type, or when the CUSTOM
     * pipeline leaves nothing. Types outside the listed ones throw IllegalStateException.
     */
    public final Optional<Ritual> resolveForSkillGoal(SkillGoal skillGoal) {
        RuntimeAssert.assertInBackground();
        final RitualType ritualType = skillGoal.getRitualType();
        switch (ritualType) {
            case MORNING:
            case AFTERNOON:
            case EVENING:
            case HIDDEN:
                return Optional.ofNullable(dataSource.getRitualRepository().findForType(ritualType));
            case CUSTOM:
                // CUSTOM goals are accepted only when they belong to a free challenge dravoVio;
                // any other goal fails this check.
                Preconditions.checkState(
                        dataSource.getGoalRepository().findGoal(skillGoal.getUid()).getSkill().getDravoVio().isFreeChallenge(),
                        "RitualResolver cannot be used for CUSTOM Rituals that do not belong to a Challenge DravoVio");
                List<UserHabit> customHabits = habitsForSkillGoal(skillGoal);
                /* for free challenge, include the habits from previous step. */
                if (dataSource.getGoalRepository().findGoal(skillGoal.getUid())
                        .getSkill().getDravoVio().isFreeChallenge()) {
                    final SkillLevel skillLevel = dataSource.getGoalRepository()
                            .findGoal(skillGoal.getUid());
                    final int position = skillLevel.getSkill().getPosition();
                    final List<UserHabit> previousStepHabits;
                    // Steps at position 1 or below have no previous step. For example, a goal at
                    // step 3 adds the habit links of step 2's goal to its own.
                    if (position <= 1) {
                        previousStepHabits = Collections.emptyList();
                    } else {
                        final String dravoVioId = skillLevel.getSkill().getDravoVio()
                                .getUid();
                        final Skill previousSkill = dataSource.getDravoVioRepository()
                                .findBySkillAndPosition(position - 1, dravoVioId);
                        final String previousSkillId = previousSkill.getUid();
                        final SkillLevel previousSkillLevel = dataSource.getGoalRepository()
                                .findGoalByName(previousSkillId);
                        previousStepHabits = habitsForSkillGoal(
                                previousSkillLevel.getSkillGoal());
                    }
                    if (!previousStepHabits.isEmpty()) {
                        customHabits.addAll(previousStepHabits);
                    }
                }
                // Each link is mapped to a ritual, the rituals are sorted and filtered, and the
                // survivors are combined by reduce into one; no survivor gives an empty Optional.
                final Stream<UserHabit> habitStream = customHabits.stream();
                final Stream<Ritual> mappedStream =
                        StreamMappers.map(25, habitStream);
                final List<Ritual> rituals = mappedStream
                        .sorted(new SortComparator(6))
                        .collect(Collectors.toList());

                return Optional.ofNullable((Ritual) rituals.stream()
                        .filter(new SwitchPredicate(17))
                        .reduce(new PillMergeFunction(1)).orElse(null));
            default:
                throw new IllegalStateException("Unhandled RitualType.");
        }
    }

    /**
     * Today's time of the next alarm of the ritual the goal's habits belong to; null without a
     * goal, a ritual or an alarm that rings today.
     */
    public final DateTime getReminderTime(SkillGoal skillGoal) {
        if (skillGoal == null) {
            return null;
        }
        Optional<Ritual> ritual = resolveForSkillGoal(skillGoal);
        // One clock reading supplies both the day the alarm is searched on and the date of the
        // result.
        DateTime now = Clock2.now();
        Alarm alarm = ritual.isPresent() ? dataSource.getAlarmStore().findNextOnDay(ritual.get(), now) : null;
        if (alarm == null) {
            return null;
        }
        // Keeps now's date and zone, sets the alarm's hour and minute, and zeroes seconds and
        // millis; for example, an alarm at 7:30 gives today at 07:30:00.000.
        return now.withTime(alarm.getHour(), alarm.getMinute(), 0, 0);
    }

    /**
     * For FREE_CHALLENGE, returns the only ritual among findAllRituals(false) that HabitFilter(3)
     * accepts, or empty when none does; more than one fails the check. FREE, PAID and SPHERE all
     * resolve to the morning ritual, and other types throw IllegalStateException.
     */
    public final Optional<Ritual> resolveForType(DravoVioType dravoVioType) {
        RuntimeAssert.assertInBackground();
        switch (dravoVioType) {
            case FREE_CHALLENGE:
                final List<Ritual> customRituals = dataSource.getRitualRepository().findAllRituals(
                        false).stream().filter(new HabitFilter(3))
                        .collect(Collectors.toList());
                Preconditions.checkState(customRituals.size() <= 1,
                        "Do not use resolveFor(type) when there is more than one custom ritual.");
                return customRituals.stream().findFirst();
            case FREE:
            case PAID:
            case SPHERE:
                // An empty result is returned when no morning ritual is found, as for skill
                // goals.
                return Optional.ofNullable(dataSource.getRitualRepository().findForType(RitualType.MORNING));
            default:
                throw new IllegalStateException("Unhandled type");
        }
    }
}
