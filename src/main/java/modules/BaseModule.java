package modules;

/**
 * A type that app.injection.ActivityComponentImpl (baseModule, baseModule2, baseModule3) binds; no line of the program calls a member of it yet.
 */
public class BaseModule {
}

