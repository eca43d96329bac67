package app.journal;

/**
 * The tag a journal choice carries: its text, an optional icon and whether it counts as positive.
 */
public abstract class JournalTagBase {
    public abstract String getText();

    public abstract String getIcon();

    public abstract boolean isPositive();
}
