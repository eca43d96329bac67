/*
 * Serves cached store content by running a FileFetchTask per path. fetchUrl runs it on the store's
 * own three-thread pool, while loadString and resolve use the b scheduler of the shared xj0.a_2
 * instance. schedule bridges the reactive result into a Task2 through a TaskCompletionSource.
 * fileFor finds a path's file under store_cache in the FileStorage, and isCached relies on it.
 * deleteEntry hands removal to a background MultiTaskCallable.
 */
package app.store;

import app.task.CancellationTokenSource;

import androidx.compose.ui.platform.b2_2;

import backend.StoreBackend;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.ScopedProvider;

import app.factories2.ServiceProvider;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.prefetch2.EventStore;

import rj0.l_2;

import app.storage2.FileStorage;

import uc0.t_2;

import app.task.Task2;
import operators.CallableSource;
import app.task.TaskCompletionSource;

public final class CacheStore implements EventStore, lookup.LookupResolver {
    public final Lazy<t_2<ti0.h_2, uc0.a_2>> lazyCache = ScopedProvider.scoped(new ServiceProvider(this, 2));
    public final StoreBackend storage;
    public final FileStorage diskCache;
    public final rj0.f_2 scheduler;
    /** The folders the store's disk cache (ServiceProvider 2) is made in: store_cache, where fileFor looks. */
    public final CacheFactory.Files files;

    public CacheStore(FileStorage fileStorage, StoreBackend storeBackend) {
        this.storage = storeBackend;
        this.diskCache = fileStorage;
        // CacheFactory.Files gets the parent directory of the store_cache path, not store_cache
        // itself.
        this.files = new CacheFactory.Files(new File(fileStorage.resolvePath("store_cache")).getParentFile());
        // Three fixed threads read from an unbounded queue, so extra requests wait in the queue
        // instead of being rejected. With allowCoreThreadTimeOut, even the core threads exit after
        // 60 idle seconds, so an idle store holds no threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new StoreThreadFactory());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.scheduler = new rj0.f_2(threadPoolExecutor);
    }

    /**
     * Passing the key string through File normalizes it first; for example, "a//b/" becomes "a/b".
     * The result then goes to b2_2.T0.
     */
    public static String keyToFileName(uc0.a_2 key) {
        return b2_2.T0(new File(key.toString()).getPath());
    }

    @Override
    public final boolean isCached(String str) {
        FileStorage fileStorage = this.diskCache;
        if (fileStorage.directoryExists(str)) {
            return fileStorage.isDirectory(str);
        }
        return fileFor(str).exists();
    }

    @Override
    public final Task2 fetchUrl(CancellationTokenSource token, String str) {
        Ln.d("AndroidStoreImpl", "Scheduling request: %s", str);
        return schedule(str, this.scheduler, token);
    }

    @Override
    public final Task2<String> loadString(String str) {
        while (true) {
            AtomicReference<xj0.a_2> instance = xj0.a_2.d;
            xj0.a_2 schedulers = instance.get();
            if (schedulers == null) {
                schedulers = new xj0.a_2();
                boolean installed;
                // Retries while compareAndSet fails but the reference still reads null. The loop
                // stops once this instance is installed or once some other instance is seen.
                while (true) {
                    if (instance.compareAndSet(null, schedulers)) {
                        installed = true;
                        break;
                    }
                    if (instance.get() != null) {
                        installed = false;
                        break;
                    }
                }
                if (!installed) {
                    // Another instance was installed first: release the one created here and read again.
                    synchronized (schedulers) {
                        // Only members that are l_2 are shut down; others are left alone.
                        Object computationScheduler = schedulers.a;
                        if (computationScheduler instanceof l_2) {
                            ((l_2) computationScheduler).shutdown();
                        }
                        Object ioScheduler = schedulers.b;
                        if (ioScheduler instanceof l_2) {
                            ((l_2) ioScheduler).shutdown();
                        }
                        Object newThreadScheduler = schedulers.c;
                        if (newThreadScheduler instanceof l_2) {
                            ((l_2) newThreadScheduler).shutdown();
                        }
                        continue;
                    }
                }
            }
            // Reached only with a non-null instance, either one read directly or the one this call
            // installed.
            return schedule(str, schedulers.b, null);
        }
    }

    /** Fetches the path's file into the store's cache, as loadString does. */
    @Override
    public final Task2<String> resolve(String path) {
        return loadString(path);
    }

    @Override
    public final void deleteEntry(String str) {
        // Returns at once; the removal runs through Task2.callInBackground, and its result is
        // never reported to the caller.
        Task2.callInBackground(new MultiTaskCallable(0, this, str));
    }

    public final File fileFor(String str) {
        // The file name comes from a uc0.a_2 key built with "file" as its first argument and the
        // path as its second, and the file is looked up inside store_cache.
        String fileName = keyToFileName(new uc0.a_2("file", str));
        return this.diskCache.getFileIn("store_cache", fileName);
    }

    /**
     * Runs the fetch on the given scheduler and completes the returned task with its result.
     */
    public final Task2<String> schedule(String str, nj0.f_2 workScheduler, CancellationTokenSource token) {
        TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();
        // The token is null when the caller passes none, as loadString does, and FileFetchTask
        // then gets null.
        FileFetchTask fetchTask = new FileFetchTask(this, token != null ? token.getToken() : null, str);
        nj0.c_2 single = nj0.c_2.a(new pj0.g_2<>(new CallableSource<>(fetchTask)));
        nj0.c_2 scheduled;
        // A tj0.k_2 source has its d value rescheduled through a function picked by scheduler
        // type: tj0.g_2 for an rj0.e_2, and tj0.i_2 for any other scheduler. Any other source is
        // wrapped in pj0.t_2 with the scheduler.
        if (single instanceof tj0.k_2) {
            tj0.k_2 scalar = (tj0.k_2) single;
            oj0.e_2 scheduleFunction;
            if (workScheduler instanceof rj0.e_2) {
                rj0.e_2 eventLoops = (rj0.e_2) workScheduler;
                scheduleFunction = new tj0.g_2(eventLoops);
            } else {
                scheduleFunction = new tj0.i_2(workScheduler);
            }
            scheduled = nj0.c_2.a(new tj0.k_2.b_2<>(scalar.d, scheduleFunction));
        } else {
            scheduled = nj0.c_2.a(new pj0.t_2<>(single, workScheduler));
        }
        // The completion source is passed only to these two consumers: ResultConsumer on success,
        // and StoreErrorConsumer with the path on failure. The returned task therefore completes
        // only through them.
        scheduled.f(new ResultConsumer(taskCompletionSource, 0), new StoreErrorConsumer(taskCompletionSource, str));
        return taskCompletionSource.getTask();
    }
}
