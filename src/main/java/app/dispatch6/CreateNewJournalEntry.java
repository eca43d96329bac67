/*
 * Immutable journal-day entry pairing an optional entry type with a required date, exposed through
 * the LocalDateEntry getters getHeading and getLocalDate.
 */
package app.dispatch6;

import org.joda.time.LocalDate;

public final class CreateNewJournalEntry extends JournalDayState.LocalDateEntry {
    public final String entryType;
    public final LocalDate entryDate;

    /**
     * entryType may be null, as JournalEntryLoader passes it; a null entryDate throws
     * NullPointerException.
     */
    public CreateNewJournalEntry(String entryType, LocalDate entryDate) {
        this.entryType = entryType;
        if (entryDate == null) {
            throw new NullPointerException("Null entryDate");
        }
        this.entryDate = entryDate;
    }

    @Override
    public final LocalDate getLocalDate() {
        return entryDate;
    }

    @Override
    public final String getHeading() {
        return entryType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any LocalDateEntry subclass with the same heading and date,
        // compared through its getters; two null headings count as equal.
        if (o instanceof JournalDayState.LocalDateEntry) {
            JournalDayState.LocalDateEntry that = (JournalDayState.LocalDateEntry) o;
            return (entryType == null ? that.getHeading() == null : entryType.equals(that.getHeading()))
                    && entryDate.equals(that.getLocalDate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null type hashes as 0, matching how equals treats null headings as alike.
        return ((entryType == null ? 0 : entryType.hashCode()) ^ 1000003) * 1000003 ^ entryDate.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateNewJournalEntry{entryType=" + entryType + ", entryDate=" + entryDate + "}";
    }
}
