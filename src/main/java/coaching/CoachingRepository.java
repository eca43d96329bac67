package coaching;

/**
 * A type that app.injection.ActivityComponentImpl (coachingRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class CoachingRepository {
}

