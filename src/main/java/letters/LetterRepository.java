package letters;

/**
 * A type that app.injection.ActivityComponentImpl (letterRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class LetterRepository {
}

