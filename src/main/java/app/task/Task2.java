/*
 * Narrows Task's static factories and chaining methods so they hand back Task2. Each method
 * delegates to the Task method of the same name, and some overloads leave out arguments: those
 * fill in the default, background or UI-thread executor and a null cancellation token. Where Task
 * declares a plain Task return, the result is cast, and those casts rely on every task made here
 * being a Task2. A few methods add behaviour on top of continueWith and continueWithTask:
 * toSyncResult, subscribeAsync, the three-argument whenComplete and the Subscriber form of
 * subscribe. The Task state they read (isFaulted, isCancelled, getResult, getError) is only read
 * once the antecedent has ended.
 */
package app.task;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.functional.Callback;
import app.results.SyncResult;
import setup.TaskRunnerFactory;
import app.functional.ThrowingFunction;

/**
 * The task type most callers name. It is the class of every task made here, so its methods only
 * narrow the return types of {@link Task}'s.
 */
public class Task2<TResult> extends Task<TResult> {
    /** Installed by the application at start. */
    public static volatile TaskRunnerFactory runnerFactory;
    /** Installed by the application at start. */
    public static volatile Object callbackDispatcher;

    /**
     * Creates an incomplete task; TaskCompletionSource2 builds its task this way and later
     * completes it through the trySet methods.
     */
    public Task2() {
    }

    public static <T> Task2<T> call(Callable<T> callable) {
        // Runs the callable on DEFAULT_EXECUTOR with no cancellation token.
        return (Task2<T>) Task.call(callable, DEFAULT_EXECUTOR, null);
    }

    /**
     * Same as call, but the callable runs on BACKGROUND_EXECUTOR.
     */
    public static <T> Task2<T> callInBackground(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    /**
     * The full overload; the shorter call and callInBackground forms reach the same Task.call with
     * their executor and token filled in.
     */
    public static <T> Task2<T> call(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> call(Callable<T> callable, Executor executor) {
        return (Task2<T>) Task.call(callable, executor, null);
    }

    public static <T> Task2<T> callInBackground(Callable<T> callable, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, cancellationToken);
    }

    /**
     * The callable runs on UI_THREAD_EXECUTOR, so it may touch views.
     */
    public static <T> Task2<T> callOnUiThread(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, UI_THREAD_EXECUTOR, null);
    }

    public static <T> Task2<T> forResult(T value) {
        return (Task2<T>) Task.forResult(value);
    }

    /**
     * An already completed task whose result is null, the same as forResult(null) for any T.
     */
    public static <T> Task2<T> empty() {
        return (Task2<T>) Task.forResult(null);
    }

    /**
     * The returned task is already faulted with the given error.
     */
    public static <T> Task2<T> forError(Exception error) {
        return (Task2<T>) Task.forError(error);
    }

    @SuppressWarnings("unchecked")
    public static <T> Task2<T> cancelled() {
        // One shared CANCELLED instance serves every T; a cancelled task has no result, so the
        // unchecked cast cannot produce a wrongly typed value.
        return (Task2<T>) CANCELLED;
    }

    /**
     * A Void task that completes after millis, with no token to cancel it early.
     */
    public static Task2<Void> delay(long millis) {
        return (Task2<Void>) Task.delay(millis, null);
    }

    public static Task2<Void> delay(long millis, Object cancellationToken) {
        return (Task2<Void>) Task.delay(millis, cancellationToken);
    }

    @SuppressWarnings("rawtypes")
    public static Task2<Void> whenAll(Collection<? extends Task> tasks) {
        // The raw collection lets tasks of different result types be awaited together; the result
        // only signals completion.
        return (Task2<Void>) Task.whenAll(tasks);
    }

    public static <T> Task2<List<T>> whenAllResult(Collection<? extends Task<T>> tasks) {
        // Needs tasks of one result type T so that their results can be gathered into one List<T>.
        return (Task2<List<T>>) Task.whenAllResult(tasks);
    }

    // ---- narrowed continuations ----

    @Override
    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation) {
        // No cast is needed here or in the other continuation overrides: Task already declares a
        // Task2 return, and the override only restates it.
        return super.continueWith(continuation);
    }

    @Override
    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation, Executor executor) {
        return super.continueWith(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return super.continueWith(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return super.continueWithTask(continuation);
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return super.continueWithTask(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor,
                                         Object cancellationToken) {
        return super.continueWithTask(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation) {
        return super.onSuccess(continuation);
    }

    @Override
    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation, Executor executor) {
        return super.onSuccess(continuation, executor);
    }

    @Override
    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return super.onSuccess(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return super.onSuccessTask(continuation);
    }

    @Override
    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return super.onSuccessTask(continuation, executor);
    }

    @Override
    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor,
                                      Object cancellationToken) {
        return super.onSuccessTask(continuation, executor, cancellationToken);
    }

    @Override
    public Task2<Void> makeVoid() {
        return super.makeVoid();
    }

    @Override
    public <T> Task2<T> cast() {
        // The unchecked cast changes only the type parameter; it does not check the result's type.
        return (Task2<T>) super.cast();
    }

    /** This task's end as a sync's result: its error or cancellation is kept, a success is NONE. */
    public Task2<SyncResult> toSyncResult() {
        // The continuation ignores the antecedent's value and always yields SyncResult.NONE.
        return onSuccess(task -> SyncResult.NONE);
    }

    @Override
    public Task2<TResult> peek(Callback<? super TResult> action) {
        return super.peek(action);
    }

    @Override
    public Task2<TResult> whenComplete(Runnable action) {
        return super.whenComplete(action);
    }

    @Override
    public <R> Task2<R> map(ThrowingFunction<TResult, R> function) {
        return super.map(function);
    }

    @Override
    public <R> Task2<R> thenApply(ThrowingFunction<TResult, R> function, Executor executor) {
        return super.thenApply(function, executor);
    }

    @Override
    public <R> Task2<R> flatMap(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return super.flatMap(function);
    }

    @Override
    public Task2<TResult> subscribe(Callback<? super TResult> onSuccess) {
        // Task.subscribe is declared to return Task, hence the cast back to Task2.
        return (Task2<TResult>) super.subscribe(onSuccess);
    }

    @Override
    public Task2<TResult> subscribe(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.subscribe(onSuccess, onError);
    }

    @Override
    public Task2<TResult> subscribe(Callback<? super TResult> onSuccess, Callback<? super Exception> onError, Executor executor) {
        return (Task2<TResult>) super.subscribe(onSuccess, onError, executor);
    }

    /** subscribe with the callbacks run on the background executor instead of the main thread. */
    public Task2<TResult> subscribeAsync(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        // Passing BACKGROUND_EXECUTOR to the three-argument subscribe is the only difference from
        // subscribe(onSuccess, onError).
        return subscribe(onSuccess, onError, BACKGROUND_EXECUTOR);
    }

    /**
     * Runs the action on the executor once this task ends, with its result and its error (null when
     * it has none); the task is handed on.
     */
    public Task2<TResult> whenComplete(java.util.function.BiConsumer<? super TResult, ? super Exception> action, Executor executor, Object cancellationToken) {
        // The continuation returns the antecedent itself, so the returned task ends exactly as
        // this one did, error and cancellation included.
        return continueWithTask(done -> {
            // getResult is read only for a task that succeeded; the error argument is whatever
            // getError gives.
            action.accept(done.isFaulted() || done.isCancelled() ? null : done.getResult(), done.getError());
            return done;
        }, executor, cancellationToken);
    }

    /** Runs on the main thread once this task ends: error for a faulted or cancelled task, else success. */
    public Task2<TResult> subscribe(tasks.Subscriber<TResult> subscriber) {
        Task2<TResult> self = this;
        // The task continueWith returns is dropped and this task is returned, so callers keep
        // chaining on the original result.
        continueWith(done -> {
            if (self.isFaulted() || self.isCancelled()) {
                // The subscriber is handed the task itself, not its exception, and reads the error
                // or result from it.
                subscriber.error(self);
            } else {
                subscriber.success(self);
            }
            // The continuation's own result is never used.
            return null;
        }, UI_THREAD_EXECUTOR);
        return this;
    }

    @Override
    public Task2<TResult> continueWithOrError(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.continueWithOrError(onSuccess, onError);
    }

    @Override
    public Task2<TResult> onError(Continuation<TResult, ?> continuation) {
        return super.onError(continuation);
    }

    @Override
    public Task2<TResult> onError(Continuation<TResult, ?> continuation, Executor executor) {
        return super.onError(continuation, executor);
    }

    @Override
    public Task2<TResult> toTask() {
        return (Task2<TResult>) super.toTask();
    }

    public static <I, R> Task2<app.functional.GarviDexModel> forEachSequentially(Collection<I> items,
                                                           ThrowingFunction<? super I, ? extends Task<R>> function) {
        // The cast narrows Task.forEachSequentially's task to Task2, with its GarviDexModel result
        // type as it stands.
        return (Task2<app.functional.GarviDexModel>) Task.forEachSequentially(items, function);
    }

    @Override
    public Task2<TResult> doOnError(Callback<? super Exception> onError) {
        return (Task2<TResult>) super.doOnError(onError);
    }

    /** doOnError under the short name a caller (tabs2.DiscussionTabRepository) uses. */
    public Task2<TResult> l(Callback<? super Exception> onError) {
        // Delegates unchanged to doOnError.
        return doOnError(onError);
    }
}
