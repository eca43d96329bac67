package accounts;

/**
 * A type that app.injection.ActivityComponentImpl (accountManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class AccountManager {
}

