package app.task;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.functional.Callback;
import setup.TaskRunnerFactory;
import app.functional.ThrowingFunction;

/**
 * The task type most callers name. It is the class of every task made here, so its methods only
 * narrow the return types of {@link Task}'s and add the other names callers use for them.
 */
public class Task2<TResult> extends Task<TResult> {
    public static final Executor executor = IMMEDIATE_EXECUTOR;
    /** Installed by the application at start. */
    public static volatile TaskRunnerFactory runnerFactory;
    /** Installed by the application at start. */
    public static volatile Object callbackDispatcher;

    public Task2() {
    }

    public static <T> Task2<T> call(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, IMMEDIATE_EXECUTOR, null);
    }

    public static <T> Task2<T> fromCallable(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, IMMEDIATE_EXECUTOR, null);
    }

    public static <T> Task2<T> of(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, IMMEDIATE_EXECUTOR, null);
    }

    public static <T> Task2<T> forCallable(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, IMMEDIATE_EXECUTOR, null);
    }

    public static <T> Task2<T> callInline(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, IMMEDIATE_EXECUTOR, null);
    }

    public static <T> Task2<T> callInBackground(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> callAsync(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> runAsync(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> runInBackground(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> submit(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> execute(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> run(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> schedule(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> Task2<T> call(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> callOn(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> callWithExecutor(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> callWith(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> submit(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> execute(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> runAsync(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    public static <T> Task2<T> call(Callable<T> callable, Executor executor) {
        return (Task2<T>) Task.call(callable, executor, null);
    }

    public static <T> Task2<T> run(Callable<T> callable, Executor executor, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> recover(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.recover(continuation);
    }

    public static <T> Task2<T> callInBackground(Callable<T> callable, Object cancellationToken) {
        return (Task2<T>) Task.call(callable, BACKGROUND_EXECUTOR, cancellationToken);
    }

    public static <T> Task2<T> callOnUiThread(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, UI_THREAD_EXECUTOR, null);
    }

    /** Posts the callable to the main thread, to run after what is already queued there. */
    public static <T> Task2<T> callLater(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, UI_THREAD_EXECUTOR, null);
    }

    public static <T> Task2<T> forResult(T value) {
        return (Task2<T>) Task.forResult(value);
    }

    public static <T> Task2<T> success(T value) {
        return (Task2<T>) Task.forResult(value);
    }

    public static <T> Task2<T> immediate(T value) {
        return (Task2<T>) Task.forResult(value);
    }

    public static <T> Task2<T> fromResult(T value) {
        return (Task2<T>) Task.forResult(value);
    }

    public static <T> Task2<T> empty() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> completed() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> completedTask() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> emptyTask() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> forNull() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> forNullResult() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> forEmptyResult() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> create() {
        return (Task2<T>) Task.forResult(null);
    }

    public static <T> Task2<T> forError(Exception error) {
        return (Task2<T>) Task.forError(error);
    }

    public static <T> Task2<T> error(Exception error) {
        return (Task2<T>) Task.forError(error);
    }

    public static <T> Task2<T> forException(Exception error) {
        return (Task2<T>) Task.forError(error);
    }

    @SuppressWarnings("unchecked")
    public static <T> Task2<T> cancelled() {
        return (Task2<T>) CANCELLED;
    }

    public static Task2<Void> delay(long millis) {
        return (Task2<Void>) Task.delay(millis, null);
    }

    public static Task2<Void> delay(long millis, Object cancellationToken) {
        return (Task2<Void>) Task.delay(millis, cancellationToken);
    }

    @SuppressWarnings("rawtypes")
    public static Task2<Void> whenAll(Collection<? extends Task> tasks) {
        return (Task2<Void>) Task.whenAll(tasks);
    }

    public static <T> Task2<List<T>> whenAllResult(Collection<? extends Task<T>> tasks) {
        return (Task2<List<T>>) Task.whenAllResult(tasks);
    }

    public static <T> Task2<List<T>> whenAllSuccess(Collection<? extends Task<T>> tasks) {
        return (Task2<List<T>>) Task.whenAllResult(tasks);
    }

    // ---- narrowed continuations ----

    @Override
    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.continueWith(continuation);
    }

    @Override
    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.continueWith(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWith(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.continueWith(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return (Task2<R>) super.continueWithTask(continuation);
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return (Task2<R>) super.continueWithTask(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor,
                                         Object cancellationToken) {
        return (Task2<R>) super.continueWithTask(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.onSuccess(continuation);
    }

    @Override
    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.onSuccess(continuation, executor);
    }

    @Override
    public <R> Task2<R> onSuccess(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.onSuccess(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return (Task2<R>) super.onSuccessTask(continuation);
    }

    @Override
    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return (Task2<R>) super.onSuccessTask(continuation, executor);
    }

    @Override
    public <R> Task2<R> onSuccessTask(Continuation<TResult, ? extends Task<R>> continuation, Executor executor,
                                      Object cancellationToken) {
        return (Task2<R>) super.onSuccessTask(continuation, executor, cancellationToken);
    }

    @Override
    public Task2<Void> makeVoid() {
        return (Task2<Void>) super.makeVoid();
    }

    @Override
    public <T> Task2<T> cast() {
        return (Task2<T>) super.cast();
    }

    @Override
    public <R> Task2<R> andThen(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.andThen(continuation);
    }

    @Override
    public <R> Task2<R> transform(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.transform(continuation);
    }

    @Override
    public <R> Task2<R> thenApply(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.thenApply(continuation);
    }

    @Override
    public <R> Task2<R> thenCompose(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.thenCompose(function);
    }

    @Override
    public Task2<TResult> peek(Callback<? super TResult> action) {
        return (Task2<TResult>) super.peek(action);
    }

    @Override
    public Task2<TResult> whenComplete(Runnable action) {
        return (Task2<TResult>) super.whenComplete(action);
    }

    @Override
    public <R> Task2<R> then(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.then(continuation);
    }

    @Override
    public <R> Task2<R> onFinished(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.onFinished(continuation);
    }

    @Override
    public <R> Task2<R> onComplete(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.onComplete(continuation);
    }

    @Override
    public <R> Task2<R> g(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.g(continuation);
    }

    @Override
    public <R> Task2<R> addContinuation(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.addContinuation(continuation);
    }

    @Override
    public <R> Task2<R> then(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.then(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueOn(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.continueOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWithOn(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.continueWithOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> thenOn(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.thenOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueOn(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.continueOn(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> continueWithOn(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.continueWithOn(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> continueWithToken(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.continueWithToken(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> continueWithExecutor(Continuation<TResult, R> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.continueWithExecutor(continuation, executor, cancellationToken);
    }

    @Override
    public <R> Task2<R> thenTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return (Task2<R>) super.thenTask(continuation);
    }

    @Override
    public <R> Task2<R> chain(Continuation<TResult, ? extends Task<R>> continuation) {
        return (Task2<R>) super.chain(continuation);
    }

    @Override
    public <R> Task2<R> onSuccessTaskOn(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return (Task2<R>) super.onSuccessTaskOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> onSuccessOn(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.onSuccessOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> map(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.map(function);
    }

    @Override
    public <R> Task2<R> then(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.then(function);
    }

    @Override
    public <R> Task2<R> thenReturn(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.thenReturn(function);
    }

    @Override
    public <R> Task2<R> thenApply(ThrowingFunction<TResult, R> function, Executor executor) {
        return (Task2<R>) super.thenApply(function, executor);
    }

    @Override
    public <R> Task2<R> onSuccessOn(ThrowingFunction<TResult, R> function, Executor executor) {
        return (Task2<R>) super.onSuccessOn(function, executor);
    }

    @Override
    public <R> Task2<R> flatMap(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return (Task2<R>) super.flatMap(function);
    }

    @Override
    public <R> Task2<R> pipe(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return (Task2<R>) super.pipe(function);
    }

    @Override
    public <R> Task2<R> chain(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return (Task2<R>) super.chain(function);
    }

    @Override
    public <R> Task2<R> thenChain(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return (Task2<R>) super.thenChain(function);
    }

    @Override
    public <R> Task2<R> thenOnSuccessTask(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return (Task2<R>) super.thenOnSuccessTask(function);
    }

    @Override
    public Task2<TResult> subscribe(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.subscribe(onSuccess);
    }

    @Override
    public Task2<TResult> thenAccept(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.thenAccept(onSuccess);
    }

    @Override
    public Task2<TResult> thenConsume(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.thenConsume(onSuccess);
    }

    @Override
    public Task2<TResult> observe(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.observe(onSuccess);
    }

    @Override
    public Task2<TResult> whenSuccessful(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.whenSuccessful(onSuccess);
    }

    @Override
    public Task2<TResult> onSuccessResult(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.onSuccessResult(onSuccess);
    }

    @Override
    public Task2<TResult> thenRun(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.thenRun(onSuccess);
    }

    @Override
    public Task2<TResult> doOnSuccess(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.doOnSuccess(onSuccess);
    }

    @Override
    public Task2<TResult> subscribe(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.subscribe(onSuccess, onError);
    }

    @Override
    public Task2<TResult> whenComplete(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.whenComplete(onSuccess, onError);
    }

    @Override
    public Task2<TResult> addCallbacks(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.addCallbacks(onSuccess, onError);
    }

    @Override
    public Task2<TResult> subscribe(Callback<? super TResult> onSuccess, Callback<? super Exception> onError, Executor executor) {
        return (Task2<TResult>) super.subscribe(onSuccess, onError, executor);
    }

    @Override
    public <R> Task2<R> continueWithOrError(ThrowingFunction<TResult, R> function, Callback<? super Exception> onError) {
        return (Task2<R>) super.continueWithOrError(function, onError);
    }

    @Override
    public Task2<TResult> execute(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.execute(onSuccess, onError);
    }

    @Override
    public Task2<TResult> onError(Continuation<TResult, ?> continuation) {
        return (Task2<TResult>) super.onError(continuation);
    }

    @Override
    public Task2<TResult> onError(Continuation<TResult, ?> continuation, Executor executor) {
        return (Task2<TResult>) super.onError(continuation, executor);
    }

    @Override
    public Task2<Void> toUnit() {
        return (Task2<Void>) super.toUnit();
    }

    @Override
    public Task2<Void> ignoreResult() {
        return (Task2<Void>) super.ignoreResult();
    }

    @Override
    public Task2<Void> flatten() {
        return (Task2<Void>) super.flatten();
    }

    @Override
    public Task2<TResult> toTask() {
        return (Task2<TResult>) super.toTask();
    }

    @Override
    public Task2<TResult> observe() {
        return (Task2<TResult>) super.observe();
    }

    public static <T> Task2<T> create(Callable<T> callable) {
        return (Task2<T>) Task.call(callable, IMMEDIATE_EXECUTOR, null);
    }

    public static <I, R> Task2<List<R>> forEachSequentially(Collection<I> items,
                                                           ThrowingFunction<? super I, ? extends Task<R>> function) {
        return (Task2<List<R>>) Task.forEachSequentially(items, function);
    }

    public static <I, R> Task2<List<R>> runSequentially(Collection<I> items,
                                                       ThrowingFunction<? super I, ? extends Task<R>> function) {
        return (Task2<List<R>>) Task.forEachSequentially(items, function);
    }

    @Override
    public <R> Task2<R> onSuccess(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.onSuccess(function);
    }

    @Override
    public <R> Task2<R> thenMap(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.thenMap(function);
    }

    @Override
    public <R> Task2<R> thenOnSuccess(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.thenOnSuccess(continuation);
    }

    @Override
    public <R> Task2<R> continueOnSuccess(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.continueOnSuccess(continuation);
    }

    @Override
    public <R> Task2<R> continueOnSuccess(ThrowingFunction<TResult, R> function) {
        return (Task2<R>) super.continueOnSuccess(function);
    }

    @Override
    public <R> Task2<R> addOnSuccess(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.addOnSuccess(continuation);
    }

    @Override
    public <R> Task2<R> addOnSuccess(Continuation<TResult, R> continuation, Executor executor) {
        return (Task2<R>) super.addOnSuccess(continuation, executor);
    }

    @Override
    public Task2<TResult> addOnSuccess(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.addOnSuccess(onSuccess);
    }

    @Override
    public Task2<TResult> continueOnUi(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.continueOnUi(onSuccess);
    }

    @Override
    public <R> Task2<R> continueOnUi(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.continueOnUi(continuation);
    }

    @Override
    public <R> Task2<R> thenRecover(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.thenRecover(continuation);
    }

    @Override
    public <R> Task2<R> whenDone(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.whenDone(continuation);
    }

    @Override
    public <R> Task2<R> thenContinueWith(Continuation<TResult, R> continuation) {
        return (Task2<R>) super.thenContinueWith(continuation);
    }

    @Override
    public <R> Task2<R> thenContinueWithTask(Continuation<TResult, ? extends Task<R>> continuation) {
        return (Task2<R>) super.thenContinueWithTask(continuation);
    }

    @Override
    public <R> Task2<R> thenVoid(Continuation<TResult, ? extends Task<R>> continuation) {
        return (Task2<R>) super.thenVoid(continuation);
    }

    @Override
    public <R> Task2<R> thenTaskOn(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return (Task2<R>) super.thenTaskOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWithTaskOn(Continuation<TResult, ? extends Task<R>> continuation, Executor executor) {
        return (Task2<R>) super.continueWithTaskOn(continuation, executor);
    }

    @Override
    public <R> Task2<R> continueWithTaskOn(Continuation<TResult, ? extends Task<R>> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.continueWithTaskOn(continuation, executor, cancellationToken);
    }

    @Override
    public Task2<TResult> doOnError(Callback<? super Exception> onError) {
        return (Task2<TResult>) super.doOnError(onError);
    }

    @Override
    public Task2<TResult> continueWhenDone(Callback<? super Exception> onError) {
        return (Task2<TResult>) super.continueWhenDone(onError);
    }

    // ---- narrowed forms of the further names ----

    @Override
    public Task2<TResult> thenAcceptOrFail(Callback<? super TResult> onSuccess, Callback<? super Exception> onError) {
        return (Task2<TResult>) super.thenAcceptOrFail(onSuccess, onError);
    }

    @Override
    public Task2<TResult> subscribeWith(Callback<? super TResult> onSuccess) {
        return (Task2<TResult>) super.subscribeWith(onSuccess);
    }

    @Override
    public <R> Task2<R> chainTask(ThrowingFunction<TResult, ? extends Task<R>> function) {
        return (Task2<R>) super.chainTask(function);
    }

    @Override
    public <R> Task2<R> chainOn(Continuation<TResult, ? extends Task<R>> continuation, Executor executor, Object cancellationToken) {
        return (Task2<R>) super.chainOn(continuation, executor, cancellationToken);
    }

    @Override
    public Task2<TResult> doOnFinish(Runnable action) {
        return (Task2<TResult>) super.doOnFinish(action);
    }

    @Override
    public Task2<TResult> cache() {
        return this;
    }
}
