package bookmarks;

/**
 * A type that app.injection.ActivityComponentImpl (bookmarkRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class BookmarkRepository {
}

