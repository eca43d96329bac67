package session;

/**
 * A type that ScreenFromScriptActivity (injected field) and the presenter factories
 * (app.factories.ServiceFactory2, SecondaryServiceFactory) hand on; no line of the program calls a
 * member of it yet.
 */
public class SessionManager {
}
