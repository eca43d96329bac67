package co.sylavik.shared.feature.journal.config.data.model;

/**
 * The kinds of journal question a config names in its {@code type} field. The declaration order
 * is the one the question validation and the question mapping dispatch on.
 */
public enum JournalQuestionType {
    MORE_INFO,
    SHORT_TEXT,
    MULTILINE_TEXT,
    PILL_BUTTON,
    PICTURE_BUTTON,
    TYPE_OF_ENTRY
}
