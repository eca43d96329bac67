package letters;

/**
 * A type that app.injection.ActivityComponentImpl (letterRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class LetterRepository {
    public final Object letterApi;
    public final Object letterStorage;
    public final Object userStorage;
    public final Object eventTracker;

    /** app.factories.ServiceFactory2 builds it with these values, kept as given. */
    public LetterRepository(Object letterApi, Object letterStorage, Object userStorage, Object eventTracker) {
        this.letterApi = letterApi;
        this.letterStorage = letterStorage;
        this.userStorage = userStorage;
        this.eventTracker = eventTracker;
    }
}
