// Stand-in for a shipped-build (obfuscated) name of WorkManager's WorkerWrapper, as the app's
// dispatcher reads it: s, the future of the work's result.
package u6;

public final class g0_2 {
    public final e7.c_2<Object> s = new e7.c_2<>();
}
