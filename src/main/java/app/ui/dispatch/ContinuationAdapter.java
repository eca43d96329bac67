/*
 * Lets one class serve several unrelated roles through a single `state` field whose type is fixed
 * by the constructor used, with each method casting `state` to the type it needs. These are a
 * TaskSupplier for execute, a HashMap of event accumulators for the synchronized event methods, a
 * g4_2 for isDebugLoggable, a g80.w_2 for onSuccess, and a Uri for then. Calling a method on an
 * instance built for another role fails with ClassCastException, or with NullPointerException when
 * `state` is null. The event methods share the map and lock the instance, so their reads and
 * writes to it never interleave.
 */
package app.ui.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import c70.c3_2;
import c70.g4_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import i90.d0_2;

import app.backup.restore.OperationQueue;
import app.backup.restore.Step;
import app.backup.restore.TaskSupplier;
import app.task.Task2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContinuationAdapter implements Step, o80.c_2, Continuation {
    /**
     * Set once by a constructor and never reassigned here; every method reads it through its own
     * cast.
     */
    public Object state;

    public ContinuationAdapter(g4_2 service) {
        this.state = service;
    }

    @Override
    public final Task2 execute(OperationQueue.ScaledProgressStep scaledProgressStep) {
        // The progress step is ignored; the result is whatever the stored supplier's call()
        // returns.
        return ((TaskSupplier) this.state).call();
    }

    /**
     * Reads the entries of collection.c and returns without change when a30.a_2.b(collection) is
     * true or reading them throws, the throwable going to a30.a_2.a. Otherwise each event is added
     * to the accumulator for its key. A key for which no accumulator can be created is skipped
     * along with its events.
     */
    public final synchronized void accumulateEvents(com.facebook.appevents.q_2 collection) {
        Set<Map.Entry<com.facebook.appevents.a_2, List<com.facebook.appevents.c_2>>> set;
        if (a30.a_2.b(collection)) {
            set = null;
        } else {
            try {
                set = collection.c.entrySet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "events.entries");
            } catch (Throwable th) {
                a30.a_2.a(collection, th);
                set = null;
            }
        }
        if (set == null) {
            return;
        }
        for (Map.Entry<com.facebook.appevents.a_2, List<com.facebook.appevents.c_2>> entry : set) {
            com.facebook.appevents.r_2 accumulator = getOrCreateAccumulator(entry.getKey());
            if (accumulator != null) {
                for (com.facebook.appevents.c_2 event : entry.getValue()) {
                    accumulator.a(event);
                }
            }
        }
    }

    /**
     * Sums the size of each accumulator's c, locking each accumulator separately while reading it.
     * An accumulator that a30.a_2.b rejects, or whose read throws, counts as 0. Example:
     * accumulators holding 3 and 5 events give 8.
     */
    public final synchronized int getEventCount() {
        int numEvents = 0;
        for (com.facebook.appevents.r_2 accumulator : (Collection<com.facebook.appevents.r_2>) ((HashMap) this.state).values()) {
            int size = 0;
            synchronized (accumulator) {
                if (!a30.a_2.b(accumulator)) {
                    try {
                        size = accumulator.c.size();
                    } catch (Throwable th) {
                        a30.a_2.a(accumulator, th);
                        size = 0;
                    }
                }
            }
            numEvents += size;
        }
        return numEvents;
    }

    /**
     * Returns the mapped accumulator, or builds one from the current context's identifiers when
     * none is mapped. If the identifiers come back null, it returns null and stores nothing, so
     * callers must handle null.
     */
    public final synchronized com.facebook.appevents.r_2 getOrCreateAccumulator(com.facebook.appevents.a_2 key) {
        com.facebook.appevents.r_2 accumulator;
        accumulator = (com.facebook.appevents.r_2) ((HashMap) this.state).get(key);
        if (accumulator == null) {
            Context context = h20.o_2.a();
            com.facebook.internal.a_2 cached = com.facebook.internal.a_2.f;
            com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(context);
            if (identifiers != null) {
                accumulator = new com.facebook.appevents.r_2(identifiers, com.facebook.appevents.i_2.a_2.a(context));
            }
        }
        if (accumulator == null) {
            return null;
        }
        ((HashMap) this.state).put(key, accumulator);
        return accumulator;
    }

    public final synchronized Set getKeys() {
        Set set;
        // HashMap.keySet is a view backed by the map, so later puts show through the returned set.
        set = ((HashMap) this.state).keySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "stateMap.keys");
        return set;
    }

    /**
     * True only when g4_2.d is empty and Android reports the logger's J() value loggable at DEBUG;
     * a non-empty d always gives false.
     */
    public final boolean isDebugLoggable() {
        if (TextUtils.isEmpty(((g4_2) this.state).d)) {
            c3_2 logger = ((g4_2) this.state).k;
            g4_2.g(logger);
            if (Log.isLoggable(logger.J(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onSuccess(Object obj) {
        g80.w_2 storage = (g80.w_2) this.state;
        List list = (List) obj;
        // Files are kept when their name is in the result list or when g80.w_2.b(file, true)
        // equals this version. Example with list ["a"] and version 3: "a" stays, "b" at 3 stays,
        // and "c" at 2 goes to g80.w_2.g.
        int currentVersion = storage.b.a();
        for (File file : storage.e()) {
            if (!list.contains(file.getName()) && g80.w_2.b(file, true) != currentVersion) {
                g80.w_2.g(file);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // The result is a rebuilt copy of the stored Uri; on failure it comes back with no
        // fragment change.
        Uri uri = (Uri) this.state;
        d0_2 recaptchaState = RecaptchaActivity.e;
        Uri.Builder uriBuilder = uri.buildUpon();
        if (task.isSuccessful()) {
            f90.a_2 tokenResult = (f90.a_2) task.getResult();
            if (tokenResult.a() != null) {
                "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(tokenResult.a()));
            }
            // Uri.Builder.fragment replaces any existing fragment. tokenResult.b() is used even
            // when tokenResult.a() is non-null.
            uriBuilder.fragment("fac=".concat(String.valueOf(tokenResult.b())));
        } else {
            "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage()));
        }
        return uriBuilder.build();
    }

    /**
     * A g4_2 or Fragment argument binds to the more specific overload at compile time; all three
     * constructors only store their argument.
     */
    public ContinuationAdapter(Object obj) {
        this.state = obj;
    }

    public ContinuationAdapter(Fragment f) {
        this.state = f;
    }

    /**
     * Kind 1 stores p4.h_2's result for the main looper. Kind 5 stores the HashMap that the event
     * methods need, and kind 10 leaves state null. Any other kind stores an ArrayDeque.
     */
    public ContinuationAdapter(int i) {
        if (i != 1) {
            if (i != 5) {
                if (i != 10) {
                    this.state = new ArrayDeque<>();
                    return;
                }
                return;
            }
            this.state = new HashMap<>();
            return;
        }
        this.state = p4.h_2.a(Looper.getMainLooper());
    }

    /**
     * state stays null, so any method called on this instance throws until state is assigned.
     */
    public ContinuationAdapter() {
    }
}
