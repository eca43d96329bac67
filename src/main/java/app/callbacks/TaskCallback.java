package app.callbacks;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;

import app.callable.Producer;
import tuple.Pair;
import requests.PendingRequests;
import app.result.Success;
import app.listeners.ListenerList;

/**
 * A callback to handle the result of an asynchronous task.
 */
public final class TaskCallback
    implements ListenerList.Event, Continuation, Producer {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The target of the callback.
     */
    public final Object target;

    /**
     * The argument of the callback.
     */
    public final Object argument;

    /**
     * The kind of callback.
     */
    public final int kind;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    /**
     * Callback constructor specifying the {@code target} and argument {@code a} of the action.
     *
     * @param kind The kind of callback.
     * @param t    The target of the handling action.
     * @param a    The argument of the handling action.
     */
    public TaskCallback(final int kind,
                        final Object t,
                        final Object a) {
        this.kind = kind;
        this.target = t;
        this.argument = a;
    }

    // ----  CUSTOM METHODS  -------------------------------------------------------------------------------------------

    /**
     * Handles the task completion.
     *
     * @param completed The completed task.
     *
     * @return The completed task.
     */
    @Override
    public final Object then(final Task completed) {
        Object result;
        switch (this.kind) {
            // Removes the key from byKey while holding the store's own lock, so the removal cannot
            // interleave with other code synchronized on the store. The task is returned
            // unchanged.
            case 2: {
                // Drops the pending entry for the key.
                final PendingRequests store = (PendingRequests) this.target;
                final String dispute = (String) this.argument;
                synchronized (store) {
                    store.byKey.remove(dispute);
                }
                result = completed;
                break;
            }
            default: {
                // Records the fetch status: -1 on success, 2 when throttled, 1 on other failures.
                final com.google.firebase.remoteconfig.internal.b_2 handler =
                        (com.google.firebase.remoteconfig.internal.b_2) this.target;
                final Date fetchTime = (Date) this.argument;
                final int[] backoff = com.google.firebase.remoteconfig.internal.b_2.j;
                // On success the argument must be a non-null Date, because its time is written
                // together with status -1.
                if (completed.isSuccessful()) {
                    final com.google.firebase.remoteconfig.internal.c_2 metadata = handler.g;
                    // Every status write synchronizes on the same metadata.b object, so the
                    // preference edits do not interleave.
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    final Exception exception = completed.getException();
                    // A failed task whose exception is null writes no status, so the previously
                    // stored status stays.
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            final com.google.firebase.remoteconfig.internal.c_2 metadata = handler.g;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            final com.google.firebase.remoteconfig.internal.c_2 metadata = handler.g;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The task is returned unchanged whatever the outcome, so later continuations see
                // the same result.
                result = completed;
                break;
            }
        }
        return result;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Logs the execution of an {@link Interaction} and returns the result value.
     *
     * @return The boolean value of the result.
     */
    @Override
    public final Object apply() {
        // target must be a Success holding a Boolean, and argument a Pair holding an
        // InteractionManager and an Interaction. Otherwise a cast throws ClassCastException. The
        // Boolean is logged around but returned untouched, and it may be null.
        final Success success = (Success) this.target;
        final Pair dispatcher = (Pair) this.argument;
        final InteractionManager manager = (InteractionManager) dispatcher.first;
        final Interaction interaction = (Interaction) dispatcher.second;
        final Boolean value = (Boolean) success.value;
        final String tag = InteractionManager.getLogTag(interaction);
        Ln.d(tag, "Interaction executed");
        return value;
    }

    /**
     * Invokes the event for the given listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        // Casts and null-checks the listener only; no handler method is called.
        switch (this.kind) {
            case 0:
                ((PlayerEventHandler) o).getClass();
                break;
            default:
                ((PlayerEventHandler) o).getClass();
                break;
        }
    }

}
