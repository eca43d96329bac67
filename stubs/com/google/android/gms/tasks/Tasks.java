// Stand-in for Google Play services' Tasks (the library ships as an AAR): makes, runs and waits for Tasks.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        TaskImpl<T> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    public static <T> Task<T> forCanceled() {
        TaskImpl<T> task = new TaskImpl<>();
        task.trySetCanceled();
        return task;
    }

    public static <T> Task<T> call(Callable<T> callable) {
        return call(TaskExecutors.MAIN_THREAD, callable);
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskImpl<T> task = new TaskImpl<>();
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper() && !task.isComplete()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (!task.isComplete()) {
            waitFor(task, -1);
        }
        return outcome(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // This timed wait has no main-thread check, unlike Play services, whose timed await also
        // throws IllegalStateException when called on the main thread.
        if (!task.isComplete() && !waitFor(task, unit.toMillis(timeout))) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return outcome(task);
    }

    private static boolean waitFor(Task<?> task, long millis) throws InterruptedException {
        if (task instanceof TaskImpl) {
            if (millis < 0) {
                ((TaskImpl<?>) task).await();
                return true;
            }
            return ((TaskImpl<?>) task).await(millis);
        }
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, t -> latch.countDown());
        if (millis < 0) {
            latch.await();
            return true;
        }
        return latch.await(millis, TimeUnit.MILLISECONDS);
    }

    private static <T> T outcome(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        TaskImpl<Void> all = new TaskImpl<>();
        if (tasks == null || tasks.isEmpty()) {
            all.trySetResult(null);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.size());
        for (Task<?> t : tasks) {
            t.addOnCompleteListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    Exception failure = null;
                    boolean canceled = false;
                    for (Task<?> each : tasks) {
                        canceled |= each.isCanceled();
                        if (failure == null && each.getException() != null) {
                            failure = each.getException();
                        }
                    }
                    if (failure != null) {
                        all.trySetException(new ExecutionException(failure));
                    } else if (canceled) {
                        all.trySetCanceled();
                    } else {
                        all.trySetResult(null);
                    }
                }
            });
        }
        return all;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(Arrays.asList(tasks));
    }

    @SuppressWarnings("unchecked")
    public static <T> Task<List<T>> whenAllSuccess(Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(Runnable::run, t -> {
            if (t.getException() != null) {
                throw t.getException();
            }
            List<T> results = new ArrayList<>();
            for (Task<?> each : tasks) {
                results.add((T) each.getResult());
            }
            return results;
        });
    }

    public static <T> Task<List<T>> whenAllSuccess(Task<?>... tasks) {
        return whenAllSuccess(Arrays.asList(tasks));
    }
}
