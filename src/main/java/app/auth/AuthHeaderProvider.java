package app.auth;

import app.storage.UserStorage;
import app.task.Task;

/**
 * The Authorization header value for the app's own API calls (the feedback upload URLs): the
 * signed-in user's token that UserStorage keeps, as a bearer credential; null when signed out.
 */
public class AuthHeaderProvider {
    public final UserStorage userStorage;

    public AuthHeaderProvider(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    public Task<String> authHeader() {
        String token = userStorage.getAuthToken();
        return Task.forResult(token == null ? null : "Bearer " + token);
    }
}
