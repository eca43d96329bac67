/*
 * Starts a fetch for one parameter set and returns an untyped Task.
 */
package app.content.sync;

import app.task.Task;

public interface DravoVioFetcher {
    Task fetch(DravoVioFetchParams params);
}
