package tags;

/**
 * A type that app.injection.ActivityComponentImpl (tagRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class TagRepository {
}

