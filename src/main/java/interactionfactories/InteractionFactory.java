package interactionfactories;

/**
 * A type that app.injection.ActivityComponentImpl (interactionFactory) binds; no line of the program calls a member of it yet.
 */
public class InteractionFactory {
}

