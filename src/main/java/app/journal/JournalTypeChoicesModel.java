package app.journal;

/**
 * A type-of-entry question: its choices laid out in columns.
 */
public abstract class JournalTypeChoicesModel implements JournalColumnChoiceModel {
}
