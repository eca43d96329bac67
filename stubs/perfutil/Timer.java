// Stand-in for Firebase Performance's Timer (a renamed package of the shipped build): the wall
// clock and the elapsed-realtime clock, in microseconds, at the moment it is made.
package perfutil;

import android.os.SystemClock;

public final class Timer {
    public final long wallClockMicros;
    public final long elapsedRealtimeMicros;

    public Timer() {
        this.wallClockMicros = System.currentTimeMillis() * 1000L;
        this.elapsedRealtimeMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
