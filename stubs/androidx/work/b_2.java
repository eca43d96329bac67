// Stand-in for androidx.work.b_2, the shrunk name of Data; b is the empty one.
package androidx.work;

public final class b_2 {
    public static final Data b = Data.EMPTY;

    private b_2() {
    }
}
