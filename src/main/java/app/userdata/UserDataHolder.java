package app.userdata;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The user id of one session waiting to be written to that session's user-data file. A marked
 * reference means a value is waiting; the writer (MainWorker 10) takes it and clears the mark.
 */
public final class UserDataHolder {
    public final String sessionId;
    public final UserDataStore store;
    public final AtomicMarkableReference<String> pendingUserId = new AtomicMarkableReference<>(null, false);

    public UserDataHolder(String sessionId, UserDataStore store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
