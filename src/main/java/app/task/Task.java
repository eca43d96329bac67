package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import cancellation.CancellationHandle;
import co.sylavik.shared.task.AggregateException;

/**
 * A result that comes later: completed once with a value, an error or as cancelled, and chained
 * with continuations that run on a chosen executor when it completes. Every instance made here is
 * a {@link Task2}, so a task can be handed on under either name.
 */
public class Task<TResult> {
    /** Runs work on the background pool that the application installs, or on a default one. */
    public static final Executor BACKGROUND_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            Executor e = backgroundExecutor;
            (e != null ? e : DefaultPools.BACKGROUND).execute(runnable);
        }
    };
    /** Posts work to the main thread. */
    public static final Executor UI_THREAD_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            Executor e = mainExecutor;
            if (e != null) {
                e.execute(runnable);
            } else {
                DefaultPools.MAIN_HANDLER.post(runnable);
            }
        }
    };
    /** Runs work on the calling thread, until nesting gets deep. */
    public static final Executor DEFAULT_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            Executor e = immediateExecutor;
            (e != null ? e : DefaultPools.IMMEDIATE).execute(runnable);
        }
    };
    /** Runs delayed work; the pool behind delay. */
    public static final ScheduledExecutorService SCHEDULED_EXECUTOR = Executors.newSingleThreadScheduledExecutor(
            new NamedThreadFactory("TASK_SCHEDULED"));

    /** Installed by the application at start; null falls back to the default pools. */
    public static volatile Executor backgroundExecutor;
    public static volatile Executor networkExecutor;
    public static volatile Executor mainExecutor;
    public static volatile Executor immediateExecutor;
    public static volatile Executor diskExecutor;
    public static volatile Executor databaseExecutor;
    public static volatile Executor computationExecutor;
    public static volatile ScheduledExecutorService scheduledExecutor;

    public static final Task2 CANCELLED = newCancelled();

    /** This task's label in error logs (the tag MviContainer.handleError logs); null unless set. */
    public String name;

    final Object lock = new Object();
    boolean complete;
    boolean cancelled;
    TResult result;
    Exception error;
    List<Continuation<TResult, ?>> continuations = new ArrayList<>();

    Task() {
    }

    /** Holders of the default pools, made on first use. */
    static final class DefaultPools {
        static final ExecutorService BACKGROUND;
        static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
        static final Executor IMMEDIATE;

        static {
            int threads = Math.max(Runtime.getRuntime().availableProcessors(), 4);
            ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads * 2, 1, TimeUnit.SECONDS,
                    new java.util.concurrent.LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("TASK_BACKGROUND"));
            pool.allowCoreThreadTimeOut(true);
            BACKGROUND = pool;
            IMMEDIATE = new TaskExecutors.DepthLimitedExecutor(pool);
        }
    }

    static <T> Task2<T> newTask() {
        return new Task2<T>();
    }

    private static Task2 newCancelled() {
        Task2<Object> task = new Task2<>();
        task.trySetCancelled();
        return task;
    }

    // ---- state ----

    public final boolean isCompleted() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public final boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    /** True when the task completed with a value, neither failed nor cancelled. */
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !cancelled && error == null;
        }
    }

    public final TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** Blocks until the task completes. */
    public final void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }

    /** Blocks until the task completes or the time runs out; true if it completed. */
    public final boolean waitForCompletion(long duration, TimeUnit timeUnit) throws InterruptedException {
        long deadline = System.nanoTime() + timeUnit.toNanos(duration);
        synchronized (lock) {
            while (!complete) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    return false;
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return true;
        }
    }

    // ---- completion (used by TaskCompletionSource) ----

    boolean trySetCancelled() {
        List<Continuation<TResult, ?>> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
            lock.notifyAll();
            toRun = continuations;
            continuations = null;
        }
        runContinuations(toRun);
        return true;
    }

    boolean trySetResult(TResult value) {
        List<Continuation<TResult, ?>> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            lock.notifyAll();
            toRun = continuations;
            continuations = null;
        }
        runContinuations(toRun);
        return true;
    }

    boolean trySetError(Exception e) {
        List<Continuation<TResult, ?>> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            error = e;
            lock.notifyAll();
            toRun = continuations;
            continuations = null;
        }
        runContinuations(toRun);
        return true;
    }

    private void runContinuations(List<Continuation<TResult, ?>> toRun) {
        if (toRun == null) {
            return;
        }
        for (Continuation<TResult, ?> c : toRun) {
            try {
                c.continueWith(this);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Adds the continuation, or runs it now if the task is already complete. */
    private void whenComplete(Continuation<TResult, ?> continuation) {
        boolean done;
        synchronized (lock) {
            done = complete;
            if (!done) {
                continuations.add(continuation);
            }
        }
        if (done) {
            try {
                continuation.continueWith(this);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // ---- factories ----

    public static <T> Task<T> forResult(T value) {
        Task2<T> task = newTask();
        task.trySetResult(value);
        return task;
    }

    public static <T> Task<T> forError(Exception error) {
        Task2<T> task = newTask();
        task.trySetError(error);
        return task;
    }

    @SuppressWarnings("unchecked")
    public static <T> Task<T> cancelled() {
        return (Task<T>) CANCELLED;
    }

    public static <T> Task<T> empty() {
        return forResult(null);
    }

    public static Task<Void> delay(long millis) {
        return delay(millis, null);
    }

    /** Completes after the delay, or is cancelled first when the token asks for it. */
    public static Task<Void> delay(long millis, Object cancellationToken) {
        if (isCancellationRequested(cancellationToken)) {
            return cancelled();
        }
        if (millis <= 0) {
            return forResult(null);
        }
        final TaskCompletionSource2<Void> source = new TaskCompletionSource2<>();
        ScheduledExecutorService scheduler = scheduledExecutor;
        (scheduler != null ? scheduler : SCHEDULED_EXECUTOR).schedule(new Runnable() {
            @Override
            public void run() {
                if (isCancellationRequested(cancellationToken)) {
                    source.trySetCancelled();
                } else {
                    source.trySetResult(null);
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
        return source.getTask();
    }

    public static <T> Task<T> call(Callable<T> callable) {
        return call(callable, DEFAULT_EXECUTOR, null);
    }

    public static <T> Task<T> call(Callable<T> callable, Executor executor) {
        return call(callable, executor, null);
    }

    /** Runs the callable on the executor; its value, error or cancellation completes the task. */
    public static <T> Task<T> call(final Callable<T> callable, Executor executor, final Object cancellationToken) {
        final TaskCompletionSource2<T> source = new TaskCompletionSource2<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (isCancellationRequested(cancellationToken)) {
                        source.trySetCancelled();
                        return;
                    }
                    try {
                        source.trySetResult(callable.call());
                    } catch (CancellationException e) {
                        source.trySetCancelled();
                    } catch (Exception e) {
                        source.trySetError(e);
                    }
                }
            });
        } catch (Exception e) {
            source.trySetError(new co.sylavik.shared.task.ExecutorException(e));
        }
        return source.getTask();
    }

    public static <T> Task<T> callInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task<T> callInBackground(Callable<T> callable, Object cancellationToken) {
        return call(callable, BACKGROUND_EXECUTOR, cancellationToken);
    }

    public static <T> Task<T> callOnUiThread(Callable<T> callable) {
        return call(callable, UI_THREAD_EXECUTOR, null);
    }

    /** A task that completes when all given tasks have; it fails if any failed. */
    @SuppressWarnings("rawtypes")
    public static Task<Void> whenAll(Collection<? extends Task> tasks) {
        if (tasks.isEmpty()) {
            return forResult(null);
        }
        final TaskCompletionSource2<Void> source = new TaskCompletionSource2<>();
        final ArrayList<Exception> errors = new ArrayList<>();
        final Object errorLock = new Object();
        final AtomicInteger count = new AtomicInteger(tasks.size());
        final boolean[] anyCancelled = {false};
        for (Object t : tasks) {
            @SuppressWarnings("unchecked")
            Task<Object> task = (Task<Object>) t;
            task.whenComplete(new Continuation<Object, Void>() {
                @Override
                public Void continueWith(Task<Object> done) {
                    if (done.isFaulted()) {
                        synchronized (errorLock) {
                            errors.add(done.getError());
                        }
                    }
                    if (done.isCancelled()) {
                        anyCancelled[0] = true;
                    }
                    if (count.decrementAndGet() == 0) {
                        if (!errors.isEmpty()) {
                            if (errors.size() == 1) {
                                source.trySetError(errors.get(0));
                            } else {
                                source.trySetError(new AggregateException(
                                        String.format("There were %d exceptions.", errors.size()), errors));
                            }
                        } else if (anyCancelled[0]) {
                            source.trySetCancelled();
                        } else {
                            source.trySetResult(null);
                        }
                    }
                    return null;
                }
            });
        }
        return source.getTask();
    }

    /** Like whenAll, with the results of all tasks in their order. */
    public static <T> Task<List<T>> whenAllResult(final Collection<? extends Task<T>> tasks) {
        return whenAll(tasks).onSuccess(new Continuation<Void, List<T>>() {
            @Override
            public List<T> continueWith(Task<Void> task) {
                List<T> results = new ArrayList<>();
                for (Task<T> t : tasks) {
                    results.add(t.getResult());
                }
                return results;
            }
        });
    }

    // ---- continuations ----

    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(continuation, DEFAULT_EXECUTOR, null);
    }

    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation, Executor executor) {
        return continueWith(continuation, executor, null);
    }

    /** Runs the continuation on the executor once this task completes; its value completes the result. */
    public <R> Task2<R> continueWith(final Continuation<TResult, R> continuation, final Executor executor,
                                    final Object cancellationToken) {
        final TaskCompletionSource2<R> source = new TaskCompletionSource2<>();
        whenComplete(new Continuation<TResult, Void>() {
            @Override
            public Void continueWith(final Task<TResult> task) {
                dispatch(executor, source, cancellationToken, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            source.trySetResult(continuation.continueWith(task));
                        } catch (CancellationException e) {
                            source.trySetCancelled();
                        } catch (Exception e) {
                            source.trySetError(e);
                        }
                    }
                });
                return null;
            }
        });
        return source.getTask();
    }

    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return continueWithTask(continuation, DEFAULT_EXECUTOR, null);
    }

    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return continueWithTask(continuation, executor, null);
    }

    /** Like continueWith, where the continuation gives a task whose outcome completes the result. */
    public <R> Task2<R> continueWithTask(final Continuation<TResult, ? extends Task<R>> continuation,
                                        final Executor executor, final Object cancellationToken) {
        final TaskCompletionSource2<R> source = new TaskCompletionSource2<>();
        whenComplete(new Continuation<TResult, Void>() {
            @Override
            public Void continueWith(final Task<TResult> task) {
                dispatch(executor, source, cancellationToken, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Task<R> next = continuation.continueWith(task);
                            if (next == null) {
                                source.trySetResult(null);
                            } else {
                                next.whenComplete(new Continuation<R, Void>() {
                                    @Override
                                    public Void continueWith(Task<R> inner) {
                                        source.completeFrom(inner);
                                        return null;
                                    }
                                });
                            }
                        } catch (CancellationException e) {
                            source.trySetCancelled();
                        } catch (Exception e) {
                            source.trySetError(e);
                        }
                    }
                });
                return null;
            }
        });
        return source.getTask();
    }

    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation) {
        return onSuccess(continuation, DEFAULT_EXECUTOR, null);
    }

    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation, Executor executor) {
        return onSuccess(continuation, executor, null);
    }

    /** Runs the continuation only when this task succeeded; an error or cancellation is passed on. */
    public <R> Task2<R> onSuccess(final Continuation<TResult, R> continuation, Executor executor,
                                 final Object cancellationToken) {
        return continueWithTask(new Continuation<TResult, Task<R>>() {
            @Override
            public Task<R> continueWith(Task<TResult> task) throws Exception {
                if (isCancellationRequested(cancellationToken)) {
                    return cancelled();
                }
                if (task.isFaulted()) {
                    return forError(task.getError());
                }
                if (task.isCancelled()) {
                    return cancelled();
                }
                return forResult(continuation.continueWith(task));
            }
        }, executor, null);
    }

    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return onSuccessTask(continuation, DEFAULT_EXECUTOR, null);
    }

    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return onSuccessTask(continuation, executor, null);
    }

    /** Like onSuccess, where the continuation gives the next task. */
    public <R> Task2<R> onSuccessTask(final Continuation<TResult, ? extends Task<R>> continuation, Executor executor,
                                     final Object cancellationToken) {
        return continueWithTask(new Continuation<TResult, Task<R>>() {
            @Override
            public Task<R> continueWith(Task<TResult> task) throws Exception {
                if (isCancellationRequested(cancellationToken)) {
                    return cancelled();
                }
                if (task.isFaulted()) {
                    return forError(task.getError());
                }
                if (task.isCancelled()) {
                    return cancelled();
                }
                return continuation.continueWith(task);
            }
        }, executor, null);
    }

    /** The same outcome, with the value dropped. */
    public Task2<Void> makeVoid() {
        return continueWithTask(new TaskCopyContinuation(this));
    }

    @SuppressWarnings("unchecked")
    public <T> Task<T> cast() {
        return (Task<T>) this;
    }

    private static void dispatch(Executor executor, TaskCompletionSource2<?> source, Object cancellationToken,
                                 final Runnable work) {
        final Object token = cancellationToken;
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (isCancellationRequested(token)) {
                        source.trySetCancelled();
                        return;
                    }
                    work.run();
                }
            });
        } catch (Exception e) {
            source.trySetError(new co.sylavik.shared.task.ExecutorException(e));
        }
    }

    /** A token is a CancellationHandle or a CancellationTokenSource; anything else never cancels. */
    static boolean isCancellationRequested(Object token) {
        if (token instanceof CancellationHandle) {
            return ((CancellationHandle) token).isCancellationRequested();
        }
        if (token instanceof CancellationTokenSource) {
            return ((CancellationTokenSource) token).isCancellationRequested();
        }
        return false;
    }

    // ---- further members callers use ----

    /** The message of the error, or null when the task did not fail. */
    public final String getErrorMessage() {
        Exception e = getError();
        return e != null ? e.getMessage() : null;
    }

    /** Starts the function's task for every item at once; completes when all have. */
    public static <I> Task<Void> run(Collection<I> items, ThrowingFunction<? super I, ? extends Task<?>> function) {
        List<Task<?>> tasks = new ArrayList<>();
        for (I item : items) {
            try {
                tasks.add(function.apply3(item));
            } catch (Exception e) {
                tasks.add(forError(e));
            }
        }
        return whenAll(tasks);
    }

    /**
     * Runs the function's task for each item, one after the other; completes with no value
     * (GarviDexModel.INSTANCE, as its callers read it) once the last is done.
     */
    public static <I, R> Task<app.functional.GarviDexModel> forEachSequentially(Collection<I> items,
                                                          final ThrowingFunction<? super I, ? extends Task<R>> function) {
        Task<Void> chain = forResult(null);
        for (final I item : items) {
            chain = chain.onSuccessTask(new Continuation<Void, Task<Void>>() {
                @Override
                public Task<Void> continueWith(Task<Void> task) throws Exception {
                    return function.apply3(item).makeVoid();
                }
            });
        }
        return chain.onSuccess(new Continuation<Void, app.functional.GarviDexModel>() {
            @Override
            public app.functional.GarviDexModel continueWith(Task<Void> task) {
                return app.functional.GarviDexModel.INSTANCE;
            }
        });
    }

    private <R> Continuation<TResult, R> applying(final ThrowingFunction<TResult, R> function) {
        return new Continuation<TResult, R>() {
            @Override
            public R continueWith(Task<TResult> task) throws Exception {
                return function.apply3(task.getResult());
            }
        };
    }

    private <R> Continuation<TResult, Task<R>> applyingTask(final ThrowingFunction<TResult, ? extends Task<R>> function) {
        return new Continuation<TResult, Task<R>>() {
            @Override
            public Task<R> continueWith(Task<TResult> task) throws Exception {
                return function.apply3(task.getResult());
            }
        };
    }

    /** Runs the continuation only for a failed task; any other outcome is passed on unchanged. */
    private Continuation<TResult, Task<TResult>> onlyOnError(final Continuation<TResult, ?> continuation) {
        return new Continuation<TResult, Task<TResult>>() {
            @Override
            public Task<TResult> continueWith(Task<TResult> task) throws Exception {
                if (task.isFaulted()) {
                    continuation.continueWith(task);
                }
                return task;
            }
        };
    }

    /**
     * Hands the value to onSuccess, or the error to onError, on the executor once the task completes;
     * a cancelled task calls neither. Gives this task back for chaining.
     */
    private Task<TResult> notify(final Callback<? super TResult> onSuccess, final Callback<? super Exception> onError,
                                 Executor executor) {
        continueWith(new Continuation<TResult, Void>() {
            @Override
            public Void continueWith(Task<TResult> task) {
                if (task.isFaulted()) {
                    // A failure listener takes the error through its onError (its accept may
                    // belong to another interface that it implements).
                    if (onError instanceof tasks.Tasks.OnFailure) {
                        ((tasks.Tasks.OnFailure) onError).onError(task.getError());
                    } else if (onError != null) {
                        onError.accept(task.getError());
                    }
                } else if (!task.isCancelled() && onSuccess != null) {
                    onSuccess.accept(task.getResult());
                }
                return null;
            }
        }, executor);
        return this;
    }

    /** Hands a failure to the action before it goes on; the task is handed on as it is. */
    public Task2<TResult> onError(final Callback<? super Exception> action) {
        return continueWithTask(new Continuation<TResult, Task<TResult>>() {
            @Override
            public Task<TResult> continueWith(Task<TResult> task) {
                if (task.isFaulted()) {
                    action.accept(task.getError());
                }
                return task;
            }
        });
    }

    /** Hands a successful result to the action before it goes on; a failure is handed on as is. */
    public Task2<TResult> peek(final Callback<? super TResult> action) {
        return onSuccess(new Continuation<TResult, TResult>() {
            @Override
            public TResult continueWith(Task<TResult> task) {
                action.accept(task.getResult());
                return task.getResult();
            }
        });
    }

    /** Runs the action once this task completes, whatever its outcome; the task is handed on. */
    public Task2<TResult> whenComplete(final Runnable action) {
        return continueWithTask(new Continuation<TResult, Task<TResult>>() {
            @Override
            public Task<TResult> continueWith(Task<TResult> task) {
                action.run();
                return task;
            }
        });
    }

    /**
     * Hands this task's error (null when it did not fail) to the callback once it completes,
     * whatever its outcome; the task is handed on.
     */
    public Task2<TResult> continueWhenDone(final Callback<? super Exception> done) {
        return continueWithTask(new Continuation<TResult, Task<TResult>>() {
            @Override
            public Task<TResult> continueWith(Task<TResult> task) {
                done.accept(task.getError());
                return task;
            }
        });
    }

    public <R> Task2<R> map(ThrowingFunction<TResult, R> function) {
        return onSuccess(applying(function));
    }

    public <R> Task2<R> thenApply(ThrowingFunction<TResult, R> function, Executor executor) {
        return onSuccess(applying(function), executor);
    }

    public <R> Task2<R> flatMap(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return onSuccessTask(applyingTask(function));
    }

    public Task<TResult> subscribe(Callback<? super TResult> onSuccess) {
        return notify(onSuccess, null, UI_THREAD_EXECUTOR);
    }

    public Task<TResult> subscribe(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return notify(onSuccess, onError, UI_THREAD_EXECUTOR);
    }

    public Task<TResult> subscribe(Callback<? super TResult> onSuccess, Callback<? super Exception> onError, Executor executor) {
        return notify(onSuccess, onError, executor);
    }

    /** The result to onSuccess, a failure to onError, on the UI thread (its one caller hands a Callback). */
    public Task<TResult> continueWithOrError(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return notify(onSuccess, onError, UI_THREAD_EXECUTOR);
    }

    public Task2<TResult> onError(Continuation<TResult, ?> continuation) {
        return continueWithTask(onlyOnError(continuation));
    }

    public Task2<TResult> onError(Continuation<TResult, ?> continuation, Executor executor) {
        return continueWithTask(onlyOnError(continuation), executor);
    }

    public Task<TResult> doOnError(Callback<? super Exception> onError) {
        return notify(null, onError, UI_THREAD_EXECUTOR);
    }

    public Task<TResult> toTask() {
        return this;
    }

    // ---- completing a task, and its Task2 type ----

    /**
     * Completes this task with result, as a TaskCompletionSource does; a task that has already
     * completed throws.
     */
    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /** This task as the Task2 it is (every task made here is one), typed for its caller. */
    @SuppressWarnings("unchecked")
    public <T> Task2<T> asResult() {
        return (Task2<T>) this;
    }
}
