/*
 * Pairs the journal entry repository with the journal config repository so both travel as one
 * habit-store dependency.
 */
package app.content3;

import app.repository.JournalConfigRepository;
import app.repository.JournalEntryRepository;

public final class ConfigHolder {
    public final JournalEntryRepository dataStore;
    public final JournalConfigRepository ruleConfig;

    public ConfigHolder(JournalEntryRepository journalEntryRepository, JournalConfigRepository journalConfigRepository) {
        this.dataStore = journalEntryRepository;
        this.ruleConfig = journalConfigRepository;
    }
}
