package app.callbacks;

/**
 * The handler ContentItem's registry callback is handed (its invoke casts each listener to it), and
 * the Source a ContentItem may be built for. No member of either is called.
 */
public interface EventHandler {
    interface Source {
    }
}
