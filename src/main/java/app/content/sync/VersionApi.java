/*
 * Offers a cache clear and an asynchronous minor-version lookup keyed by a session string.
 */
package app.content.sync;

import app.task.Task;

public interface VersionApi {
    void clearCache();

    Task<Integer> getMinorVersion(String session);
}
