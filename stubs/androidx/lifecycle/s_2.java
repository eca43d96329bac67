// Stand-in for androidx.lifecycle.s_2, the shrunk name of LifecycleOwner.
package androidx.lifecycle;

public interface s_2 extends LifecycleOwner {
}
