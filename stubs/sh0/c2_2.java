// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: each thread's event loop
// (a, the thread-local) and a(), the current thread's loop, made on first use.
package sh0;

public final class c2_2 {
    public static final ThreadLocal<w0_2> a = new ThreadLocal<>();

    private c2_2() {
    }

    public static w0_2 a() {
        w0_2 loop = a.get();
        if (loop == null) {
            loop = new w0_2(Thread.currentThread());
            a.set(loop);
        }
        return loop;
    }
}
