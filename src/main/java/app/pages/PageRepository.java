package app.pages;

/**
 * Where a paged-content screen (app.zentetor.ZenteTorStore) takes the content of its pages from,
 * next to the ZenteTorProvider that loads the content itself. ZenteTorActivity picks one per
 * mode (pages, skill goals, skill sources). Its one read, getContent(contentId) in
 * app.zentetor.ZenteTorEffect, hands the result to a Callback, a form no task type of the program
 * takes, so that member is not declared here yet.
 */
public interface PageRepository {
}
