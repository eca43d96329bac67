/*
 * Snapshot read from a mutable builder: the constructor copies habit and habitId once, so later
 * builder changes leave it unaffected.
 */
package app.habit.session;

import co.sylavik.shared.data.Ritual;

public final class HabitSnapshot {

    public final Ritual habit;
    public final String habitId;

    public HabitSnapshot(HabitSnapshotBuilder builder) {
        this.habit = builder.habit;
        this.habitId = builder.habitId;
    }

    public static final class HabitSnapshotBuilder {
        public Ritual habit;
        public String habitId;
    }
}
