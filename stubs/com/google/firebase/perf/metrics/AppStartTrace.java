// Stand-in for Firebase Performance's AppStartTrace under its obfuscated member names, as the app
// dispatcher's case 28 fills it: the timers of the app start, the trace being built, whether the
// start was in the foreground, the draw count and the session, and d(), which takes the finished
// trace (kept here: nothing is sent from this build).
package com.google.firebase.perf.metrics;

import perfproto.PerfSession;
import perfproto.TraceMetric;
import perfutil.Timer;

public final class AppStartTrace {
    /** The clock the timers are read from. */
    public final Object e = new Object();
    /** The first draw's timer; null until the first draw. */
    public Timer s;
    /** The first pre-draw's timer; null until the first pre-draw. */
    public Timer r;
    /** The class-load timer; null when the class load was not seen. */
    public Timer j;
    /** The process start's timer. */
    public Timer processStart = new Timer();
    public final TraceMetric.Builder g = TraceMetric.newBuilder();
    public boolean x;
    public int v;
    public final SessionSource t = PerfSession::new;
    public TraceMetric.Builder lastTrace;

    /** The class-load timer. */
    public Timer a() {
        return j;
    }

    /** The process start's timer. */
    public Timer b() {
        return processStart;
    }

    public void d(TraceMetric.Builder trace) {
        lastTrace = trace;
    }

    /** Gives the session a trace belongs to. */
    public interface SessionSource {
        PerfSession c();
    }
}
