package app.journal;

/**
 * A more-info question: a title with a subtitle under it.
 */
public abstract class JournalSubtitledModel implements JournalModel {
    public abstract String getSubtitle();
}
