package todaycards;

import java.util.List;
import java.util.Objects;

/**
 * A calendar summary around one day: that day's day of the month, the items it was built from and
 * the loaded results for the range.
 */
public final class DaySummary {
    public final int dayOfMonth;
    public final List items;
    public final List results;

    public DaySummary(int dayOfMonth, List items, List results) {
        this.dayOfMonth = dayOfMonth;
        this.items = items;
        this.results = results;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DaySummary)) {
            return false;
        }
        DaySummary other = (DaySummary) o;
        return dayOfMonth == other.dayOfMonth && Objects.equals(items, other.items)
                && Objects.equals(results, other.results);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dayOfMonth, items, results);
    }
}
