package app.feed.model;

/**
 * What the menu of a post or a comment offers: copying its text and reporting it.
 */
public enum ItemAction {
    COPY,
    REPORT
}
