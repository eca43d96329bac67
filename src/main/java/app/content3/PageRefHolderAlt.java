package app.content3;

import app.journal.JournalEntry;
import app.repository.JournalEntryRepository;

import com.google.common.collect.k0_2;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds one JournalEntryRepository, set once at construction.
 */
public final class PageRefHolderAlt {
    public final JournalEntryRepository source;

    public PageRefHolderAlt(JournalEntryRepository source) {
        this.source = source;
    }

    /**
     * The stored entry with this id, read as the editor's journal entry, from the columns its writer
     * fills (app.journal.JournalEntry's row values): the position is the config's hash, the text the
     * type, the subtitle the note, the link the photo and the payload the answers. A missing id
     * throws IllegalArgumentException.
     */
    public JournalEntry getJournalEntry(String id) {
        return toJournalEntry(source.findById(id));
    }

    /** A stored entry as the editor's journal entry (the journal day load reads its day's this way). */
    public static JournalEntry toJournalEntry(journal.JournalEntry record) {
        Map<String, String> answers = record.getPayload().entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> String.valueOf(entry.getValue())));
        return new JournalEntry(record.getId(), String.valueOf(record.getPosition()), record.getText(), record.getTimestamp(),
                record.getLink(), record.getTitle(), record.getSubtitle(), k0_2.d(answers));
    }
}
