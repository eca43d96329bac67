package app.challenge5;

import co.sylavik.shared.data.Dravovio;

import com.google.common.collect.j0_2;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A named collection of challenge entries, compared by name and entries.
 */
public abstract class ChallengeGroup {

    public abstract j0_2<ChallengeEntry> getEntries();

    public abstract String getName();

    /** The skill tracks of the group's entries, in entry order. */
    public final List<Dravovio> getChallenges() {
        return getEntries().stream().map(ChallengeEntry::getDravoVio).collect(Collectors.toList());
    }
}
