// Stand-in for androidx.compose.ui.platform.q3_2, a class into which the app's shrinker merged
// small two-value holders (a date range's start and end, a marker's name and file store, a
// result with the latch that announces it, two collaborators handed on together). It holds the
// two values as the callers read and write them: c first, d second.
package androidx.compose.ui.platform;

public class q3_2 {
    public Object c;
    public Object d;

    public q3_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public String toString() {
        return "(" + c + ", " + d + ")";
    }
}
