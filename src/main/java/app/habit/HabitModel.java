/*
 * Holds everything shown for one habit: the alarm, ritual, reminder, days, weighted tags,
 * ordering, dates and skill goal. A caller fills a Builder's public fields and passes it to the
 * constructor. Every field except alarm is final. The skill's pictures and state are read from the
 * skill at construction instead of being taken from the builder.
 */
package app.habit;

import org.joda.time.LocalDate;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.data.enums.GoalState;
import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;

public final class HabitModel {
    public final Alarm habit;
    public final DateTime createdDate;
    /**
     * The only non-final field, so the ritual can be replaced after the model is built.
     */
    public Ritual alarm;
    public final boolean enabled;
    public final UserHabit reminder;
    /**
     * Pairs of a date and a float weight, stored as the builder supplied them.
     */
    public final List<ImmutablePair<LocalDate, Float>> weightedTags;
    public final int priority;
    public final List<ItemKind> days;
    public final DateTime updatedDate;
    public final SkillGoal category;
    public final int position;
    public final Skill settings;
    /** The day the goal progress's week starts from. */
    public final DateTime dateTime;
    /** The count the goal progress shows beside the week. */
    public final int goalTarget;
    /** The skill's pictures (icon first) the progress card shows; empty without a skill. */
    public final List<String> goalItems;
    /** Where the skill stands for the user; null without a skill. */
    public final GoalState goalState;

    /**
     * Builder fields are copied by reference, so lists set on the builder are shared with the
     * model, not copied.
     */
    public HabitModel(Builder builder) {
        this.habit = builder.habit;
        this.createdDate = builder.createdDate;
        this.alarm = builder.alarm;
        this.enabled = builder.enabled;
        this.reminder = builder.reminder;
        this.weightedTags = builder.weightedTags;
        this.priority = builder.priority;
        this.days = builder.days;
        this.updatedDate = builder.updatedDate;
        this.category = builder.category;
        this.position = builder.position;
        this.settings = builder.settings;
        this.dateTime = builder.dateTime;
        this.goalTarget = builder.goalTarget;
        // Without a skill, an empty immutable list and a null state are used, so callers check
        // goalState for null but can always iterate goalItems.
        this.goalItems = settings != null ? settings.getAssetList() : Collections.<String>emptyList();
        this.goalState = settings != null ? settings.getState() : null;
    }

    /**
     * Fields left unset keep the Java defaults: null for objects, false for enabled and 0 for the
     * ints.
     */
    public static final class Builder {
        public Ritual alarm;
        public boolean enabled;
        public UserHabit reminder;
        public List<ImmutablePair<LocalDate, Float>> weightedTags;
        public List<ItemKind> days;
        public DateTime updatedDate;
        public int position;
        public int priority;
        public Alarm habit;
        public DateTime createdDate;
        public SkillGoal category;
        public Skill settings;
        public DateTime dateTime;
        public int goalTarget;
    }
}
