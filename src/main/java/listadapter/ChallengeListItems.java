package listadapter;

import app.challenge5.ChallengeEntry;
import app.challenge5.ChallengeGroup;
import app.challenge5.SydeTorConfig;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The challenge list's tiles: the entries of every group, group after group in the order given,
 * with the featured challenge (or null) the list was shown with.
 */
public final class ChallengeListItems extends AbstractList<ChallengeEntry> {
    public final List<ChallengeGroup> groups;
    public final SydeTorConfig featuredChallenge;
    private final List<ChallengeEntry> entries = new ArrayList<>();

    public ChallengeListItems(List<ChallengeGroup> groups, SydeTorConfig featuredChallenge) {
        this.groups = groups;
        this.featuredChallenge = featuredChallenge;
        for (ChallengeGroup group : groups) {
            entries.addAll(group.getEntries());
        }
    }

    @Override
    public ChallengeEntry get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
