/*
 * An immutable value built through a mutable Builder. builder() hands out a fresh Builder, its
 * setters chain, and build() copies the five fields into a new DayState. Later changes to that
 * Builder never reach states already built. equals and hashCode both cover every field, so two
 * days with the same number and the same flags are equal.
 */
package model;

/**
 * One day of a calendar month: its number and how it is drawn (enabled, highlighted, marked,
 * special). Built with {@link #builder()}.
 */
public final class DayState {
    private final int day;
    private final boolean highlighted;
    private final boolean enabled;
    private final boolean special;
    private final boolean marked;

    /**
     * The fields are copied at build time, so reusing or changing a Builder after build() leaves
     * this instance untouched.
     */
    private DayState(Builder builder) {
        this.day = builder.day;
        this.highlighted = builder.highlighted;
        this.enabled = builder.enabled;
        this.special = builder.special;
        this.marked = builder.marked;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads the same field as day(), so the two accessors always agree.
     */
    public int getDay() {
        return day;
    }

    /** The day's number, as the month grid reads it. */
    public int day() {
        return day;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isMarked() {
        return marked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayState)) {
            return false;
        }
        DayState that = (DayState) o;
        // Compares all five fields; a field added here must also go into hashCode.
        return day == that.day && highlighted == that.highlighted && enabled == that.enabled
                && special == that.special && marked == that.marked;
    }

    @Override
    public int hashCode() {
        // For example, day 3 with only enabled set gives 3, then 93, then 2884, then 89404, then
        // 2771524.
        int h = day;
        h = 31 * h + (highlighted ? 1 : 0);
        h = 31 * h + (enabled ? 1 : 0);
        h = 31 * h + (special ? 1 : 0);
        h = 31 * h + (marked ? 1 : 0);
        return h;
    }

    @Override
    public String toString() {
        return "DayState{day=" + day + ", highlighted=" + highlighted + ", enabled=" + enabled
                + ", special=" + special + ", marked=" + marked + "}";
    }

    public static final class Builder {
        /**
         * These default to 0 and false, so build() with no setters called gives day 0 with every
         * flag off.
         */
        private int day;
        private boolean highlighted;
        private boolean enabled;
        private boolean special;
        private boolean marked;

        public Builder setDay(int day) {
            this.day = day;
            return this;
        }

        public Builder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setSpecial(boolean special) {
            this.special = special;
            return this;
        }

        public Builder setMarked(boolean marked) {
            this.marked = marked;
            return this;
        }

        /**
         * Each call returns a new DayState from the Builder's current values, so one Builder can
         * stamp out several days.
         */
        public DayState build() {
            return new DayState(this);
        }
    }
}
