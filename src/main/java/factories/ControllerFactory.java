package factories;

/**
 * A type that app.injection.ActivityComponentImpl (controllerFactory, controllerFactory2, controllerFactory3) binds; no line of the program calls a member of it yet.
 */
public class ControllerFactory {
}

