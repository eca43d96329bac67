/*
 * Serializable snapshot of a habit plan's progress and presentation: active flag, progress
 * entries, completion counts, streaks, rank, start date, texts, lock and visibility. Every field
 * is final and copied once from the Builder. Builder fields left unset arrive as false, 0 or null.
 */
package app.lorvitro;

import org.joda.time.LocalDate;

import co.sylavik.shared.util.ImmutablePair;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public final class RitualPlan implements Serializable {
    /**
     * Kept fixed so serialized plans stay readable while the fields are unchanged; serializing
     * also requires the list and its pairs to be serializable at runtime.
     */
    private static final long serialVersionUID = -949068958885410570L;

    public final boolean active;

    public final List<ImmutablePair<LocalDate, Float>> progressEntries;

    public final int completedCount;

    public final int totalCount;

    public final int streak;

    public final int bestStreak;

    public final int rank;

    public final DateTime startDate;

    public final String title;

    public final String subtitle;

    public final boolean locked;

    public final boolean visible;

    public final String label;

    public RitualPlan(Builder builder) {
        this.active = builder.active;
        this.progressEntries = builder.progressEntries;
        this.completedCount = builder.completedCount;
        this.totalCount = builder.totalCount;
        this.streak = builder.streak;
        this.bestStreak = builder.bestStreak;
        this.rank = builder.rank;
        this.startDate = builder.startDate;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.locked = builder.locked;
        this.visible = builder.visible;
        this.label = builder.label;
    }

    /**
     * Mutable staging area with no checks, for example between streak and bestStreak or between
     * completedCount and totalCount.
     */
    public static final class Builder {

        public boolean active;

        public List<ImmutablePair<LocalDate, Float>> progressEntries;

        public int completedCount;

        public int totalCount;

        public int streak;

        public int bestStreak;

        public int rank;

        public DateTime startDate;

        public String title;

        public String subtitle;

        public boolean locked;

        public boolean visible;

        public String label;

    }

}
