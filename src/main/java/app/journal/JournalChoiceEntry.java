package app.journal;

/**
 * One picture choice of a journal question: the value the entry stores, the name shown, the image
 * (empty when the config gives none) and the tag it adds to the entry, if any.
 */
public final class JournalChoiceEntry implements JournalChoiceModel, JournalPage {
    public final String value;
    public final String name;
    public final String image;
    public final JournalTagModel tag;

    public JournalChoiceEntry(String value, String name, String image, JournalTagModel tag) {
        this.value = value;
        this.name = name;
        this.image = image;
        this.tag = tag;
    }

    @Override
    public String getValue() {
        return value;
    }

    /** The tag it adds to an entry; null without one. */
    @Override
    public Object getContent() {
        return tag;
    }
}
