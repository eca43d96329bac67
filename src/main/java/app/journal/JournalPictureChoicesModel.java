package app.journal;

/**
 * A picture button question: its choices laid out in columns.
 */
public abstract class JournalPictureChoicesModel implements JournalColumnChoiceModel {
}
