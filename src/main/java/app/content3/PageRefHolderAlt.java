package app.content3;

import app.journal.JournalEntry;
import app.repository.JournalEntryRepository;

import com.google.common.collect.k0_2;

import java.util.Map;
import java.util.stream.Collectors;

import journal.ContentRecord;

/**
 * Holds one JournalEntryRepository, set once at construction.
 */
public final class PageRefHolderAlt {
    public final JournalEntryRepository source;

    public PageRefHolderAlt(JournalEntryRepository source) {
        this.source = source;
    }

    /**
     * The stored entry with this id, read as the editor's journal entry: its subtitle is the type,
     * its link the photo and its payload the answers. A missing id throws
     * IllegalArgumentException.
     */
    public JournalEntry getJournalEntry(String id) {
        ContentRecord record = source.findById(id);
        Map<String, String> answers = record.getPayload().entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> String.valueOf(entry.getValue())));
        return new JournalEntry(record.getId(), null, record.getSubtitle(), record.getTimestamp(),
                record.getLink(), record.getTitle(), record.getText(), k0_2.d(answers));
    }
}
