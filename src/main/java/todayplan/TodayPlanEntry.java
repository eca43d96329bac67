/*
 * Abstract base for plan entries in the feed, holding six display fields and leaving getUid to
 * subclasses. All six fields feed the key, equals and hashCode. Two entries are equal only when
 * they are the same concrete class, the superclass equals agrees and each field matches.
 */
package todayplan;

import feed2.FeedItem;

import java.util.Objects;

abstract public class TodayPlanEntry extends FeedItem {
    public final String title;
    public final String key;
    public final String subtitle;
    public final String category;
    public final String extra;
    public final TodayPlanState state;

    public TodayPlanEntry(String title, String key, String subtitle, String category, String extra, TodayPlanState state) {
        this.title = title;
        this.key = key;
        this.subtitle = subtitle;
        this.category = category;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final String getKey() {
        // Fields are joined with no separator. For example, title "Run", key "k", state LOCKED and
        // the rest null give "TodayPlan_RunknullnullnullLOCKED".
        return "TodayPlan_" + title + key + subtitle + category + extra + state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayPlanEntry that = (TodayPlanEntry) o;
        // state is an enum, so comparing it with != is exact.
        return !(!Objects.equals(title, that.title)
                || !Objects.equals(key, that.key)
                || !Objects.equals(subtitle, that.subtitle)
                || !Objects.equals(category, that.category)
                || !Objects.equals(extra, that.extra)
                || state != that.state);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, title, key, subtitle, category, extra, state);
    }

    @Override
    public final String toString() {
        // Prints only title and state, under the concrete class name.
        return getClass().getSimpleName() + "{" +
                "title=" + title +
                ", state=" + state +
                '}';
    }

    abstract public String getUid();
}
