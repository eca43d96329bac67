package solderex;

import java.util.List;

/**
 * A named group of challenge items.
 */
public abstract class ChallengeGroup {
    public abstract List<SoldeRexItem> getEntries();

    public abstract String getName();
}
