package content;

/**
 * A type that app.injection.ActivityComponentImpl (contentRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class ContentRepository {
}

