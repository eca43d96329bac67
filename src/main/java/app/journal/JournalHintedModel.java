package app.journal;

/**
 * A multiline question, with an optional hint.
 */
public abstract class JournalHintedModel implements JournalModel {
    public abstract String getHint();
}
