package app.auth.token;

import com.google.android.gms.tasks.Task;

/**
 * Source of one token string, readable through a Task or directly, and clearable.
 */
public interface TokenSource {
    /**
     * Returns a {@link Task} that presents the token string.
     */
    Task<String> getTokenTask();

    /**
     * Returns the token string.
     */
    String getToken();

    /**
     * Clears the current token.
     */
    void clearToken();
}
