// Stand-in for androidx.lifecycle.e0_2, the shrunk name of ProcessLifecycleOwner: k is the one
// instance and h its lifecycle, whose a adds an observer.
package androidx.lifecycle;

public final class e0_2 {
    public static final e0_2 k = new e0_2();

    /** The process lifecycle; a(observer) adds an observer to it. */
    public final Registry h = new Registry();

    public static final class Registry {
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }

    private e0_2() {
    }
}
