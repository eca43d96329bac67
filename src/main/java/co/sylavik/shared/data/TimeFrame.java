/*
 * Describes a span of whole hours, with the start included and the end excluded, that may wrap
 * past midnight. validate requires both hours to be set and within 0–23, and containsHour tests
 * whether an hour falls inside the span.
 */
package co.sylavik.shared.data;

import java.util.Objects;

import validation.Preconditions;

public class TimeFrame implements Validatable {
    private Integer startHour;
    private Integer endHour;

    public TimeFrame() {
    }

    public TimeFrame(Integer startHour, Integer endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    /**
     * For example, 9 to 17 contains 9 and 16 but not 17, and 22 to 6 contains 23 and 5 but not 6.
     * An equal start and end takes the second branch and contains no hour at all. Both hours must
     * be set, since they are unboxed here.
     */
    public boolean containsHour(int hour) {
        // A start after the end means the frame wraps around midnight
        if (getStartHour() > getEndHour()) {
            return hour >= getStartHour() || hour < getEndHour();
        } else {
            return hour >= getStartHour() && hour < getEndHour();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeFrame timeFrame = (TimeFrame) o;
        // Compares the boxed hours with equals, so 9 to 17 equals another 9 to 17 even where the
        // Integer objects differ.
        return startHour.equals(timeFrame.startHour) &&
                endHour.equals(timeFrame.endHour);
    }

    public Integer getEndHour() {
        return endHour;
    }

    public Integer getStartHour() {
        return startHour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startHour, endHour);
    }

    @Override
    public void validate() throws RuntimeException {
        // The null checks come first, so the range checks that follow unbox without a
        // NullPointerException.
        Objects.requireNonNull(startHour);
        Objects.requireNonNull(endHour);
        Preconditions.checkArgument(startHour >= 0 && startHour <= 23, "start hour not in range [0,23]");
        Preconditions.checkArgument(endHour >= 0 && endHour <= 23, "end hour not in range [0,23]");
    }
}
