package journal;

import app.journal.JournalBlock;
import app.journal.JournalPillChoiceModel;
import app.journal.JournalTagModel;

/**
 * One choice of a journal question as the config gives it: the value the entry stores, the name
 * shown, and the tag it adds to the entry, if any.
 */
public final class JournalChoiceModel implements app.journal.JournalChoiceModel, JournalBlock, JournalPillChoiceModel {
    public final String value;
    public final String name;
    public final JournalTagModel tag;

    public JournalChoiceModel(String value, String name, JournalTagModel tag) {
        this.value = value;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getText() {
        return tag != null ? tag.getText() : null;
    }
}
