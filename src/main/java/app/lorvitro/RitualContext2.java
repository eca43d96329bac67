/*
 * Context for one user habit, filled from a builder: training items, a session key, an optional
 * daily coaching item, title, label, level, cycle, creation time and progress entries. The
 * constructor copies references, so the lists are shared with the builder, not copied. Only
 * lastUpdated and position can change afterwards. The class overrides neither equals nor hashCode,
 * so two contexts are equal only when they are the same instance.
 */
package app.lorvitro;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import org.joda.time.LocalDate;

import feed2.DailyCoachingItem;

import training.TrainingItem;

import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

public final class RitualContext2 {

    public final UserHabit habit;
    public final List<TrainingItem> items;
    public final ReminderKey session;
    public final Optional<DailyCoachingItem> reminder;
    public final String title;
    public final String label;
    public final int level;
    public final int cycle;
    public final DateTime createdAt;
    public long lastUpdated;
    public int position;
    public final List<ImmutablePair<LocalDate, Float>> progressEntries;

    public RitualContext2(RitualContextBuilder builder) {
        this.habit = builder.habit;
        this.level = builder.level;
        this.cycle = builder.cycle;
        this.createdAt = builder.createdAt;
        this.lastUpdated = builder.lastUpdated;
        this.position = builder.position;
        this.label = builder.label;
        this.items = builder.items;
        this.progressEntries = builder.progressEntries;
        this.title = builder.title;
        this.reminder = builder.reminder;
        this.session = builder.session;
    }

    /**
     * Fails with a NullPointerException when the builder left habit null.
     */
    public final Habit getConfig() {
        return habit.getHabit();
    }

    public final boolean isSnoozeAvailable() {
        // True whenever session is set, and habit is not touched in that case. Otherwise the
        // result is the negation of b2_2.v0 on the habit's note question, which needs habit to be
        // non-null.
        return (session != null || !b2_2.v0(habit.getHabit().getNoteQuestion()));
    }

    //Builder Pattern

    public static final class RitualContextBuilder {
        public UserHabit habit;
        public int level;
        public int cycle;
        public DateTime createdAt;
        public long lastUpdated;
        public int position;
        public String label;
        public List<TrainingItem> items;
        public List<ImmutablePair<LocalDate, Float>> progressEntries;
        public String title;
        public Optional<DailyCoachingItem> reminder;
        public ReminderKey session;
    }
}
