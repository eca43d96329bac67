package app.journal;

import com.google.common.collect.k0_2;

import org.joda.time.DateTime;

/**
 * A saved journal entry: the config it was answered for (by the config's hash code), its type,
 * date, photo, note title and note, and the answers to the config's questions by question key.
 */
public final class JournalEntry implements JournalItem, app.content.ref.ContentRefUpdate {

    private final String id;
    private final String configHashCode;
    private final String type;
    private final DateTime date;
    private final String photoPath;
    private final String title;
    private final String text;
    private final k0_2<String, String> answers;

    public JournalEntry(String id, String configHashCode, String type, DateTime date, String photoPath,
                        String title, String text, k0_2<String, String> answers) {
        this.id = id;
        this.configHashCode = configHashCode;
        this.type = type;
        this.date = date;
        this.photoPath = photoPath;
        this.title = title;
        this.text = text;
        this.answers = answers;
    }

    /** A day note as JournalEditorNavigator saves it: its id, text (kept as the type) and day. */
    public JournalEntry(String id, String type, DateTime date) {
        this(id, null, type, date, null, null, null, null);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getConfigHashCode() {
        return configHashCode;
    }

    public String getType() {
        return type;
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    /** The entry's photo, as the editor shows it. */
    public String getImage() {
        return photoPath;
    }

    /** The entry's photo, as the upload reads it. */
    public String getPhotoPath() {
        return photoPath;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /** The answers by question key; tag questions answer with the tag's value. */
    public k0_2<String, String> getTags() {
        return answers;
    }

    // The entry as its row stores it (DispatchCallable 14): the config's hash in the position
    // column, the type as the row's text, the note as its subtitle and the photo as its link (the
    // column JournalEntryRepository.setLink fills with the uploaded photo).

    @Override
    public Integer getCount() {
        return configHashCode == null ? null : Integer.valueOf(configHashCode);
    }

    @Override
    public String getLabel() {
        return type;
    }

    @Override
    public String getKind() {
        return text;
    }

    @Override
    public String getSource() {
        return photoPath;
    }

    @Override
    public k0_2<String, String> getParams() {
        return answers;
    }
}
