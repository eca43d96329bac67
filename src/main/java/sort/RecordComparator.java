package sort;

import app.journal.JournalItem;

import java.util.Comparator;

/**
 * Orders a journal day's items (camera.impl.ActionDispatcher's journal update step): kind 0 by
 * their date, earliest first.
 */
public final class RecordComparator implements Comparator<JournalItem> {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(JournalItem first, JournalItem second) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown record order " + kind);
        }
        return first.getDate().compareTo(second.getDate());
    }
}
