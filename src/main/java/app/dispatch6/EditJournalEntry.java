/*
 * Immutable TextEntry carrying a required entry id, which getSummary returns and which equality
 * and hashing use.
 */
package app.dispatch6;

import app.camera.impl.ToStringHelper;

public final class EditJournalEntry extends JournalDayState.TextEntry {
    public final String entryId;

    /**
     * A null id throws NullPointerException here, so equals and hashCode can dereference entryId
     * without checks.
     */
    public EditJournalEntry(String entryId) {
        if (entryId == null) {
            throw new NullPointerException("Null entryId");
        }
        this.entryId = entryId;
    }

    @Override
    public final String getSummary() {
        return entryId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any TextEntry whose getSummary matches entryId, whatever its concrete class;
        // hashCode uses only entryId, which keeps it consistent with this.
        if (o instanceof JournalDayState.TextEntry) {
            JournalDayState.TextEntry that = (JournalDayState.TextEntry) o;
            return entryId.equals(that.getSummary());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return entryId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishWithString(new StringBuilder("EditJournalEntry{entryId="), entryId, "}");
    }
}
