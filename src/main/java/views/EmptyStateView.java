package views;

/**
 * A screen with an empty state of its own (the circle feed: FeedLoadedAction shows it for an
 * empty, complete first page, FlagViewAction when its flag is set). The flag is passed on as
 * the caller gives it.
 */
public interface EmptyStateView {
    void showEmptyState(boolean flag);
}
