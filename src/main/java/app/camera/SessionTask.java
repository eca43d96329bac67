/*
 * Runnable with two modes picked by its constructor. The future-based constructor sets mode 0: on
 * run, it fails the completer with a TimeoutException and cancels the future if the future has not
 * finished yet. The activity constructor sets mode 1, which updates the shared current session in
 * LifecycleTracker. It starts a session when none exists, ends and restarts it after a long gap,
 * counts an interruption after a shorter gap, and then stamps and persists the session.
 */
package app.camera;

import android.content.Context;

import app.flow.FlowBuilder;
import app.sessions.LifecycleTracker;
import app.sessions.SessionLogger;
import app.sessions.SessionRecord;

import com.google.common.util.concurrent.ListenableFuture;

import facebook.SdkSettings;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

// Type 0 fails a pending surface list after its timeout; type 1 records an activity session event.
public final class SessionTask implements Runnable {
    /**
     * 0 for the surface-list timeout and 1 for a session event; run treats any value other than 0
     * as a session event.
     */
    public final int type;
    public final long millis;
    public final Object first;
    public final Object second;

    public SessionTask(Context context, String activityName, long time) {
        type = 1;
        this.millis = time;
        this.first = activityName;
        this.second = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Future future = (ListenableFuture) this.first;
                FlowBuilder.FlowInput completer = (FlowBuilder.FlowInput) this.second;
                // Only an unfinished future is failed; if it already completed, running this later
                // does nothing.
                if (!future.isDone()) {
                    completer.fail(new TimeoutException("Cannot complete surfaceList within " + this.millis));
                    future.cancel(true);
                }
                return;
            }
            default: {
                long time = this.millis;
                String activityName = (String) this.first;
                Context context = (Context) this.second;
                // lastEventTime is read before any new record is created, so a session freshly
                // started below skips the gap checks.
                SessionRecord session = LifecycleTracker.currentSession;
                Long lastEventTime;
                if (session == null) {
                    lastEventTime = null;
                } else {
                    lastEventTime = session.lastEventTime;
                }
                if (LifecycleTracker.currentSession == null) {
                    LifecycleTracker.currentSession = new SessionRecord(time, null);
                    SessionLogger.startSession(activityName, LifecycleTracker.appId, context);
                } else if (lastEventTime != null) {
                    long elapsed = time - lastEventTime;
                    com.facebook.internal.p_2 settings = com.facebook.internal.q_2.b(SdkSettings.getApplicationId());
                    // The timeout is given in seconds, 60 when no settings are available.
                    if (elapsed > (settings == null ? 60 : settings.b) * 1000) {
                        SessionLogger.endSession(activityName, LifecycleTracker.currentSession, LifecycleTracker.appId);
                        SessionLogger.startSession(activityName, LifecycleTracker.appId, context);
                        LifecycleTracker.currentSession = new SessionRecord(time, null);
                    } else if (elapsed > 1000L) {
                        SessionRecord interrupted = LifecycleTracker.currentSession;
                        if (interrupted != null) {
                            interrupted.interruptionCount++;
                        }
                    }
                }
                // Every path reaches this point and stamps the event time on whichever session is
                // current, then persists it.
                SessionRecord updated = LifecycleTracker.currentSession;
                if (updated != null) {
                    updated.lastEventTime = time;
                }
                SessionRecord toPersist = LifecycleTracker.currentSession;
                if (toPersist != null) {
                    toPersist.persist();
                }
                return;
            }
        }
    }

    public SessionTask(ListenableFuture future, FlowBuilder.FlowInput completer, long timeoutMillis) {
        type = 0;
        this.first = future;
        this.second = completer;
        this.millis = timeoutMillis;
    }
}
