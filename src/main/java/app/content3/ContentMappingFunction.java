package app.content3;

import app.journal.JournalChoiceEntry;
import app.journal.JournalChoiceModel;
import app.journal.JournalColumnChoiceModel;

import java.util.function.Function;

/**
 * Mappings for the journal tab's view states (analytics2.ViewStateMapper kind 3): 1 takes an entry
 * type choice as the choice shown, 2 a picture choice's tag, 3 a pill choice's value and any other
 * kind a picture question's choices.
 */
public final class ContentMappingFunction implements Function {
    public final int kind;

    public ContentMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return (JournalChoiceEntry) obj;
            case 2:
                return ((JournalChoiceEntry) obj).tag;
            case 3:
                return ((JournalChoiceModel) obj).getValue();
            default:
                return ((JournalColumnChoiceModel) obj).getChoices();
        }
    }
}
