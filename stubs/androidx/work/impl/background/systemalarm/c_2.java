// Stand-in for a shipped-build (obfuscated) name of WorkManager's SystemAlarmDispatcher: b processes
// the queued commands (none are queued here). Inert.
package androidx.work.impl.background.systemalarm;

public class c_2 {
    public static void b(c_2 dispatcher) {
    }
}
