package app.mvi2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.task.TaskCancelledException;
import co.sylavik.shared.util.RuntimeAssert;

import app.android.TaskRunner;

import app.cancellation.CancelTask;

import app.circles.create.ViewUpdateAction;

import app.clicks.PostedActionTask;

import app.dispatch6.TaskDispatcher;

import app.journal2.ActionRouter;

import app.lifecycle.UnsubscribeTask;

import app.sections.model.ProfileCallbacks;

import app.store.MultiTaskCallable;

import app.task.CancellationTokenSource;

import app.task.Task2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class MviContainer<STATE, SIDE_EFFECT> implements Container<STATE, SIDE_EFFECT> {
    /**
     * The field is volatile so that reads outside updateState see the latest value. Writes happen
     * only in the constructor and in updateState.
     */
    public volatile STATE state;

    public final STATE initialState;

    public final HashMap<Subscription, Consumer2<STATE>> stateSubscribers = new HashMap<>();

    public final HashMap<Subscription, Consumer2<SIDE_EFFECT>> sideEffectSubscribers = new HashMap<>();

    public final ArrayList<SIDE_EFFECT> pendingSideEffects = new ArrayList<>();

    public final CancellationTokenSource taskScheduler = new CancellationTokenSource();

    public final ReentrantLock stateLock = new ReentrantLock();

    public final ReentrantLock sideEffectLock = new ReentrantLock();

    public final ArrayList<Cleanup> cleanups = new ArrayList<>();

    public MviContainer(STATE initialState) {
        this.state = initialState;
        this.initialState = initialState;
    }

    /**
     * Cancellation is expected when the presenter is cleared, so it is silently dropped. Any other
     * error is logged with the tag and crashes debug builds.
     */
    public static void handleError(
            final Exception error,
            final String message,
            final String tag) {
        if (!(error instanceof TaskCancelledException)) {
            Ln.w("MviContainer", tag);
            RuntimeAssert.crashInDebug(error, message);
        }
    }

    public final void postAction(final Action<STATE, SIDE_EFFECT> action) {
        // Every task registers with taskScheduler, so Presenter.clear cancels actions and side
        // effects that are still pending.
        Task2 task = Task2.call(new PostedActionTask(23,this, action),  Task2.BACKGROUND_EXECUTOR, taskScheduler.register());
        task.subscribe(new ProfileCallbacks(9),new TaskDispatcher(20,this,task), Task2.BACKGROUND_EXECUTOR);
    }

    public final void postSideEffect(SIDE_EFFECT effect) {
        // The side effect is dispatched on the UI thread executor. Its completion callbacks run on
        // the background executor.
        Task2.call(new MultiTaskCallable(23,this,effect),  Task2.UI_THREAD_EXECUTOR, taskScheduler.register()).subscribe(new ActionRouter(16), new SideEffectHandler(effect),  Task2.BACKGROUND_EXECUTOR);
    }

    /**
     * Reduce, compare and set happen atomically across concurrent actions (under the container's
     * monitor). The reducer must not return null, because equals is called on its result. An equal
     * state posts nothing.
     */
    public final void updateState(final Reducer<STATE> reducer) {
        synchronized (this) {
            STATE nextState = reducer.reduce2(state);
            if (nextState.equals(state)) {
                return;
            }
            this.state = nextState;
        }
        try {
            // The call blocks until the UI-thread task finishes, outside the monitor: an update
            // made on the UI thread meanwhile (a loaded config's) would otherwise wait for this
            // one while this one waits for the UI thread.
            postState();
        } catch (Exception e) {
            // not likely
            RuntimeAssert.crashInDebug(e, "Error posting state - this should never happen");
        }
    }

    /**
     * Hands the state to its subscribers on the UI thread and waits until they have it. Already on
     * the UI thread (a task's subscribe callback), which the wait would block for good, it is
     * handed over here.
     */
    public final void postState() throws Exception {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            new TaskRunner(this, 25).call();
            return;
        }
        Task2.call(new TaskRunner(this, 25), Task2.UI_THREAD_EXECUTOR, taskScheduler.register()).waitForCompletion();
    }

    /**
     * Holds the pair of runnables that undo one subscription.
     */
    public static final class Cleanup {
        public final Runnable unsubscribeTask;

        public final Runnable cancelTask;

        public Cleanup(UnsubscribeTask unsubscribeTask, CancelTask cancelTask) {
            this.unsubscribeTask = unsubscribeTask;
            this.cancelTask = cancelTask;
        }
    }

    public final class Subscription {

        /**
         * The two locks are taken one after the other and never nested. The size check runs before
         * removal and applies only while this subscriber is still registered.
         */
        public final void unsubscribe() {
            final MviContainer<STATE, SIDE_EFFECT> container = MviContainer.this;
            container.stateLock.lock();
            try {
                final int stateSubscribersCount = container.stateSubscribers.size();
                if (stateSubscribersCount == 1 && container.stateSubscribers.containsKey(this)) {
                    container.stateSubscribers.remove(this);
                    // The list is copied while the lock is held, so later changes to cleanups do
                    // not affect the posted action.
                    final ArrayList cleanups = new ArrayList<>(container.cleanups);
                    if (!cleanups.isEmpty()) {
                        container.postAction(new ViewUpdateAction(cleanups, 2));
                    }
                } else {
                    container.stateSubscribers.remove(this);
                }
            } finally {
                container.stateLock.unlock();
            }

            container.sideEffectLock.lock();
            try {
                container.sideEffectSubscribers.remove(this);
            } finally {
                container.sideEffectLock.unlock();
            }
        }
    }
}
