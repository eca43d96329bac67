package users;

/**
 * A type that app.injection.ActivityComponentImpl (userManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class UserManager {
}

