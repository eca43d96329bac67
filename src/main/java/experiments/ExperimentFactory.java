package experiments;

/**
 * A type that app.injection.ActivityComponentImpl (experimentFactory, experimentFactory2) binds; no line of the program calls a member of it yet.
 */
public class ExperimentFactory {
}

