package app.journalhome;

import app.content.ref.ContentRef;
import app.journalconfig.JournalConfig;
import app.journalview.JournalViewState;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Optional;

/**
 * The journal home state the day load builds: the day's entries, whether they can still be
 * edited, the empty state (its title, or the empty view itself), the entry types still open and
 * the day's note. Nothing in the load says whether entries are classified explicitly, so that
 * stays false.
 */
public final class JournalHomeStateImpl extends JournalHomeState {
    public final ImmutableList<JournalViewState> entries;
    public final boolean editable;
    public final String emptyTitle;
    public final boolean showEmptyState;
    public final List<JournalConfig> availableEntries;
    public final Optional<ContentRef> dayNote;

    JournalHomeStateImpl(Builder builder) {
        this.entries = builder.entries;
        this.editable = builder.editable;
        this.emptyTitle = builder.emptyTitle;
        this.showEmptyState = builder.showEmptyState;
        this.availableEntries = builder.availableEntries;
        this.dayNote = builder.dayNote;
    }

    @Override
    public List<JournalViewState> entries() {
        return entries;
    }

    @Override
    public List<JournalConfig> availableEntries() {
        return availableEntries;
    }

    @Override
    public boolean canAddEntries() {
        return editable;
    }

    /** The day note's id (its ContentRef's name), or null with no note. */
    @Override
    public String noteQuestionId() {
        return dayNote.map(note -> note.name).orElse(null);
    }

    @Override
    public String description() {
        return emptyTitle;
    }

    @Override
    public boolean hasExplicitClassification() {
        return false;
    }

    @Override
    public String toString() {
        return "JournalHomeState{entries=" + entries.size() + ", availableEntries=" + availableEntries.size()
                + ", editable=" + editable + ", emptyTitle=" + emptyTitle + ", showEmptyState=" + showEmptyState
                + ", dayNote=" + dayNote.isPresent() + "}";
    }

    public static final class Builder extends JournalHomeState.Builder {
        public ImmutableList entries;
        public boolean editable;
        public String emptyTitle;
        public boolean showEmptyState;
        public List availableEntries;
        public Optional dayNote;

        /** Entries, available entries and the day note must be set; build throws otherwise. */
        public JournalHomeStateImpl build() {
            if (entries == null || availableEntries == null || dayNote == null) {
                throw new IllegalStateException("Missing required properties: entries availableEntries dayNote");
            }
            return new JournalHomeStateImpl(this);
        }
    }
}
