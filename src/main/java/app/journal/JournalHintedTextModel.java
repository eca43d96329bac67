package app.journal;

/**
 * A short text question, with an optional hint.
 */
public abstract class JournalHintedTextModel implements JournalModel {
    public abstract String getHint();
}
