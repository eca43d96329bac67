package app.journal;

/**
 * The tag a journal choice carries: its text, an optional icon and whether it counts as positive.
 * The config's tag merges name it by its text.
 */
public abstract class JournalTagBase implements JournalTag {
    public abstract String getText();

    public abstract String getIcon();

    public abstract boolean isPositive();

    @Override
    public String getName() {
        return getText();
    }
}
