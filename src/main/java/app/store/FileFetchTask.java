/*
 * Turns a URL into a task that yields a local path, trying the cheapest source first. A URL that
 * is an existing directory in the disk cache comes back unchanged, and an already cached URL
 * yields its cached file's path. Any other URL is fetched by running FetchRequestTask through
 * Task.call, and that task is wrapped in a FallbackTask with a DispatchingCallback of type 2 bound
 * to the store and URL.
 */
package app.store;

import cancellation.CancellationHandle;
import app.camera.impl.DispatchingCallback;
import app.storage2.FileStorage;
import functional.ResultCallable;
import operators.CallableSource;
import operators.FallbackTask;
import app.task.Task;

import co.sylavik.shared.Ln;

public final class FileFetchTask implements ResultCallable {

    public final CacheStore store;
    public final String url;
    public final CancellationHandle cancelToken;

    public FileFetchTask(CacheStore store, CancellationHandle cancelToken, String url) {
        this.store = store;
        this.url = url;
        this.cancelToken = cancelToken;
    }

    @Override
    public final Object call() {
        CacheStore store = this.store;
        FileStorage diskCache = store.diskCache;
        String url = this.url;
        Task task;
        // The directory check runs first, so such a URL is returned as is and never looked up as a
        // cached file.
        if (diskCache.directoryExists(url)) {
            task = Task.forResult(url);
        } else if (store.isCached(url)) {
            Ln.d("AndroidStoreImpl", "file already fetched: %s", store.fileFor(url).getAbsolutePath());
            String path = store.fileFor(url).getPath();
            task = Task.forResult(path);
        } else {
            FetchRequestTask fetchTask = new FetchRequestTask(store, cancelToken, url);
            Task fetch = Task.call(new CallableSource<>(fetchTask));
            DispatchingCallback callback = new DispatchingCallback(2, store, url);
            task = Task.call(new FallbackTask<>(fetch, callback));
        }

        return task;
    }
}
