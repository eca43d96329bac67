// Stand-in for androidx.lifecycle.r_2, the shrunk name of DefaultLifecycleObserver.
package androidx.lifecycle;

public interface r_2 extends DefaultLifecycleObserver {
}
