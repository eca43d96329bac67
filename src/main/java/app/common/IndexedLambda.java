package app.common;

import java.util.Comparator;

import app.sync2.SyncRecord;

/**
 * Orders the add-habits list when the ritual defines no habit order (AddHabitsPresenter.habitsLock,
 * kind 9): by the habit's name, ignoring case, as the ordered list breaks its ties.
 */
public final class IndexedLambda implements Comparator<SyncRecord> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SyncRecord first, SyncRecord second) {
        return first.data.getName().toLowerCase().compareTo(second.data.getName().toLowerCase());
    }
}
