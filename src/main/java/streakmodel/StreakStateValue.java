package streakmodel;

import app.streak.model.FreezeDetailModel;

import calendarmodel.CalendarMonth;

import java.util.List;
import java.util.Objects;

/**
 * The values of a StreakState. Every property but days and freezeDetailModel is required.
 */
public final class StreakStateValue extends StreakState {
    public final Boolean loading;
    public final Integer currentStreakLength;
    public final Boolean refreshing;
    public final Boolean freezeInfoShown;
    public final Boolean freezeUsed;
    public final Boolean completed;
    public final List days;
    public final List months;
    public final Integer selectedMonthIndex;
    public final FreezeDetailModel freezeDetailModel;

    public StreakStateValue(Builder builder) {
        this.loading = builder.loading;
        this.currentStreakLength = builder.currentStreakLength;
        this.refreshing = builder.refreshing;
        this.freezeInfoShown = builder.freezeInfoShown;
        this.freezeUsed = builder.freezeUsed;
        this.completed = builder.completed;
        this.days = builder.days;
        this.months = builder.months;
        this.selectedMonthIndex = builder.selectedMonthIndex;
        this.freezeDetailModel = builder.freezeDetailModel;
    }

    /** The loaded calendar months, oldest last. */
    public List<CalendarMonth> getMonths() {
        return months;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.loading = loading;
        builder.currentStreakLength = currentStreakLength;
        builder.refreshing = refreshing;
        builder.freezeInfoShown = freezeInfoShown;
        builder.freezeUsed = freezeUsed;
        builder.completed = completed;
        builder.days = days;
        builder.months = months;
        builder.selectedMonthIndex = selectedMonthIndex;
        builder.freezeDetailModel = freezeDetailModel;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreakStateValue)) {
            return false;
        }
        StreakStateValue that = (StreakStateValue) o;
        return loading.equals(that.loading) && currentStreakLength.equals(that.currentStreakLength)
                && refreshing.equals(that.refreshing) && freezeInfoShown.equals(that.freezeInfoShown)
                && freezeUsed.equals(that.freezeUsed) && completed.equals(that.completed)
                && Objects.equals(days, that.days) && months.equals(that.months)
                && selectedMonthIndex.equals(that.selectedMonthIndex)
                && Objects.equals(freezeDetailModel, that.freezeDetailModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, currentStreakLength, refreshing, freezeInfoShown, freezeUsed, completed, days,
                months, selectedMonthIndex, freezeDetailModel);
    }

    @Override
    public String toString() {
        return "StreakState{loading=" + loading + ", currentStreakLength=" + currentStreakLength
                + ", refreshing=" + refreshing + ", freezeInfoShown=" + freezeInfoShown + ", freezeUsed=" + freezeUsed
                + ", completed=" + completed + ", days=" + days + ", months=" + months
                + ", selectedMonthIndex=" + selectedMonthIndex + ", freezeDetailModel=" + freezeDetailModel + "}";
    }

    public static final class Builder {
        public Boolean loading;
        public Integer currentStreakLength;
        public Boolean refreshing;
        public Boolean freezeInfoShown;
        public Boolean freezeUsed;
        public Boolean completed;
        public List days;
        public List months;
        public Integer selectedMonthIndex;
        public FreezeDetailModel freezeDetailModel;

        public StreakState build() {
            String missing = "";
            if (loading == null) {
                missing = missing.concat(" loading");
            }
            if (currentStreakLength == null) {
                missing = missing.concat(" currentStreakLength");
            }
            if (refreshing == null) {
                missing = missing.concat(" refreshing");
            }
            if (freezeInfoShown == null) {
                missing = missing.concat(" freezeInfoShown");
            }
            if (freezeUsed == null) {
                missing = missing.concat(" freezeUsed");
            }
            if (completed == null) {
                missing = missing.concat(" completed");
            }
            if (months == null) {
                missing = missing.concat(" months");
            }
            if (selectedMonthIndex == null) {
                missing = missing.concat(" selectedMonthIndex");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            return new StreakStateValue(this);
        }
    }
}
