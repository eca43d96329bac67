// Stand-in for androidx.lifecycle.a0_2, the shrunk name of Observer: d is told each new value.
package androidx.lifecycle;

public interface a0_2 {
    void d(Object value);
}
