package app.challenge5;

import com.google.common.collect.j0_2;

/**
 * A named collection of challenge entries, compared by name and entries.
 */
public abstract class ChallengeGroup {

    public abstract j0_2<ChallengeEntry> getEntries();

    public abstract String getName();
}
