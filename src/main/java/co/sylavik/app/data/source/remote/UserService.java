package co.sylavik.app.data.source.remote;

/**
 * The user endpoints OnboardingSyncer is built with; no line of the program calls a member of it yet.
 */
public interface UserService {
}
