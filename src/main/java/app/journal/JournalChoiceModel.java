package app.journal;

/**
 * One selectable choice of a journal question; its value is what the entry stores.
 */
public interface JournalChoiceModel {
    String getValue();
}
