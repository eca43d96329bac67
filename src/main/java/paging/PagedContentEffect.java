package paging;

/**
 * A side effect that a paged content screen's container posts to its screen.
 */
public interface PagedContentEffect {
}
