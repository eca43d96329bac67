package settings;

/**
 * A type that app.injection.ActivityComponentImpl (accountSettingsPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class AccountSettingsPresenter {
}

