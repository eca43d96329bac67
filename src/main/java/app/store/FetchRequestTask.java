/*
 * Defers a file request until called: it first resolves the store's lazily held cache, then
 * submits a "file" request for the URL and returns that task. When a cancellation handle is given
 * and already reports cancellation, it logs the URL and returns a task already completed with
 * null.
 */
package app.store;

import cancellation.CancellationHandle;
import functional.ResultCallable;
import uc0.t_2;
import app.task.Task;

import co.sylavik.shared.Ln;

public final class FetchRequestTask implements ResultCallable {

    public final CacheStore store;
    public final CancellationHandle cancelToken;
    public final String url;

    public FetchRequestTask(CacheStore store, CancellationHandle cancelToken, String url) {
        this.store = store;
        this.cancelToken = cancelToken;
        this.url = url;
    }

    @Override
    public final Object call() {
        // The cache is obtained before the cancellation check, so it is resolved even for a
        // request that is then skipped.
        t_2<ti0.h_2, uc0.a_2> executor = store.lazyCache.get();
        CancellationHandle cancelToken = this.cancelToken;
        String url = this.url;
        Task task;
        if (cancelToken != null && cancelToken.isCancelled()) {
            Ln.i("AndroidStoreImpl", "Cancelling request: %s", url);
            task = Task.forResult(null);
        } else {
            task = executor.submit(new uc0.a_2("file", url));
        }

        return task;
    }
}
