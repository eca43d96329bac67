package interactions;

/**
 * A type that app.injection.ActivityComponentImpl (interactionRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class InteractionRepository {
}

