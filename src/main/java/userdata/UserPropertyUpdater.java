package userdata;

/**
 * The owner of a user profile's property updates: it hands itself, the key and the value to the
 * property reducer (dispatch.CallbackDispatcher.reduce2), which sets the value on the profile.
 */
public final class UserPropertyUpdater {
}
