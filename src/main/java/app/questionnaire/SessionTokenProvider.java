package app.questionnaire;

import app.storage.UserStorage;
import app.task.Task;

/**
 * The signed-in session's token as the feedback questionnaire URL carries it (the one UserStorage
 * keeps; null once signed out).
 */
public final class SessionTokenProvider {
    public final UserStorage userStorage;

    public SessionTokenProvider(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    public final Task<String> fetch() {
        return Task.forResult(userStorage.getAuthToken());
    }
}
