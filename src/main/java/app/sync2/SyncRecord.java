/*
 * Pairs a habit with two sync flags: dirty starts from needsSync and can be changed later, while
 * enabled is fixed at construction.
 */
package app.sync2;

import co.sylavik.shared.data.Habit;

public final class SyncRecord {
    public final Habit data;
    public boolean dirty;
    public final boolean enabled;
    public SyncRecord(Habit habit, boolean needsSync, boolean enabled) {
        this.data = habit;
        this.dirty = needsSync;
        this.enabled = enabled;
    }
}
