package skilltrackfactories;

/**
 * A type that app.injection.ActivityComponentImpl (dravoVioFactory) binds; no line of the program calls a member of it yet.
 */
public class DravoVioFactory {
}

