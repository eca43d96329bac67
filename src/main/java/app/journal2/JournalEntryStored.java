/*
 * Side-effect value carrying the id of a stored journal entry. The constructor rejects a null id
 * with NullPointerException, so equals, hashCode and toString use it without checks.
 */
package app.journal2;

/**
 * Signals that a journal entry was stored.
 */
public final class JournalEntryStored extends JournalEditorSideEffect.JournalEntryAction {
    public final String entryId;

    public JournalEntryStored(String entryId) {
        if (entryId == null) {
            throw new NullPointerException("Null entryId");
        }
        this.entryId = entryId;
    }

    @Override
    public final String getEntryId() {
        return entryId;
    }

    /**
     * Any JournalEntryStored with the same entry id is equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JournalEntryStored) {
            JournalEntryStored that = (JournalEntryStored) o;
            return (this.entryId.equals(that.getEntryId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 1000003 XOR the id's hash; for id "a" (hash 97) that gives 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.entryId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return new StringBuilder("JournalEntryStored{")
                .append("entryId=").append(entryId)
                .append("}")
                .toString();
    }
}
