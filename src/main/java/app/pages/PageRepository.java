package app.pages;

import app.task.Task2;

/**
 * Where a paged-content screen (app.zentetor.ZenteTorStore) takes the content of its pages from,
 * next to the ZenteTorProvider that loads the content itself. ZenteTorActivity picks one per
 * mode (pages, skill goals, skill sources).
 */
public interface PageRepository {
    /**
     * The content with this id, read when the screen's content is marked as read; app.zentetor.ZenteTorEffect
     * then posts that the content was consumed.
     */
    Task2<?> getContent(String contentId);
}
