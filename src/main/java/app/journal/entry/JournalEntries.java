/*
 * Builds the journal entries the editor saves, handing each argument unchanged to JournalEntry's
 * full constructor.
 */
package app.journal.entry;

import app.journal.JournalEntry;

import com.google.common.collect.k0_2;

import org.joda.time.DateTime;

/**
 * Makes the journal entries the editor saves.
 */
public final class JournalEntries {

    private JournalEntries() {
    }

    public static JournalEntry create(String id, String configKey, String type, DateTime date, String photo,
                                      String noteTitle, String note, k0_2<String, String> answers) {
        // configKey becomes the entry's config hash code, which getCount parses as an integer
        // unless it is null.
        return new JournalEntry(id, configKey, type, date, photo, noteTitle, note, answers);
    }
}
