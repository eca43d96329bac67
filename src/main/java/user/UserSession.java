package user;

/**
 * A type that app.injection.ActivityComponentImpl (userSessionProvider) binds; no line of the program calls a member of it yet.
 */
public class UserSession {
}

