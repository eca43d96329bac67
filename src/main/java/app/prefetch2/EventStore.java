/*
 * Store contract: string loads by key, cancellable URL fetches, entry deletion and cache checks.
 */
package app.prefetch2;

import app.task.CancellationTokenSource;
import app.task.Task2;

public interface EventStore {

    Task2<String> loadString(String key);

    Task2 fetchUrl(CancellationTokenSource cancellationSource, String url);

    void deleteEntry(String id);

    boolean isCached(String url);
}
