package session;

/**
 * The stored sessions the stats presenter is made with (app.factories.ServiceFactory2, case 10);
 * no line of the program calls a member of it yet.
 */
public class SessionStorage {
}
