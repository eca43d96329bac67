package app.journalhome;

import com.google.common.collect.ImmutableList;

/**
 * The journal home state the continuations build: the day's entries, whether they can still be
 * edited, and the empty state (its title, or the empty view itself).
 */
public final class JournalHomeStateImpl extends JournalHomeState {

    public static final class Builder extends JournalHomeState.Builder {
        public ImmutableList entries;
        public boolean editable;
        public String emptyTitle;
        public boolean showEmptyState;
    }
}
