package history;

import java.util.List;

/** A history screen's state: its entries, newest first (MultiTaskHandler reads the first one's time). */
public final class HistoryState {
    private final List<HistoryEntry> entries;

    public HistoryState(List<HistoryEntry> entries) {
        this.entries = entries;
    }

    public List<HistoryEntry> getEntries() {
        return entries;
    }
}
