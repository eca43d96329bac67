package app.profile;

/**
 * The profile files' provider that LoginPresenterProvider hands to LoginPresenter with the profile
 * picture store; no line of the program calls a member of it yet.
 */
public final class ProfileFileProvider {
}
