/*
 * Feed section entry identified by sectionId; its key, equality and hash all add that id to the
 * superclass state.
 */
package todayplan;

import feed2.FlaggedItem;

import java.util.Objects;

public final class ChampionSection extends FlaggedItem {

    public final String sectionId;

    public ChampionSection(String sectionId) {
        super(false);
        this.sectionId = sectionId;
    }

    @Override
    public final String getKey() {
        // For example, id "a" gives "ChampionSection_a", and a null id gives
        // "ChampionSection_null".
        return "ChampionSection_" + sectionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ChampionSection that = (ChampionSection) o;
        return Objects.equals(sectionId, that.sectionId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), sectionId);
    }
}
