/*
 * Adapts a series uid and name into a CoachingContext and returns them from garviDexUid and
 * garviDexName, and either may be null. Equality and hashing are based on the two string values.
 */
package coaching3;

import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

/**
 * CoachingContext for series.
 */
public final class SeriesCoachingContext extends CoachingContext {

    public final String seriesUid;
    public final String seriesName;

    public SeriesCoachingContext(String seriesUid, String seriesName) {
        this.seriesUid = seriesUid;
        this.seriesName = seriesName;
    }

    @Override
    public String garviDexName() {
        return seriesName;
    }

    @Override
    public String garviDexUid() {
        return seriesUid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any CoachingContext through its garviDexUid and garviDexName, so a different
        // context subclass with the same two values compares equal. Nulls on both sides count as
        // equal.
        if (o instanceof CoachingContext) {
            CoachingContext that = (CoachingContext) o;
            return (this.seriesUid == null ? that.garviDexUid() == null :
                this.seriesUid.equals(that.garviDexUid()))
                && (this.seriesName == null ? that.garviDexName() == null : this.seriesName
                .equals(that.garviDexName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (seriesUid == null) ? 0 : seriesUid.hashCode();
        h$ *= 1000003;
        h$ ^= (seriesName == null) ? 0 : seriesName.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Labels the values with the base-class accessor names rather than the field names.
        return "CoachingContext{"
            + "garviDexUid=" + seriesUid
            + ", garviDexName=" + seriesName
            + "}";
    }

}
