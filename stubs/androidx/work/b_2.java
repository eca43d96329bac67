// Stand-in for androidx.work.b_2, the shrunk name of Data: it holds a Data; b is the empty one.
package androidx.work;

public final class b_2 {
    public static final b_2 b = new b_2(Data.EMPTY);

    public final Data data;

    public b_2(Data data) {
        this.data = data;
    }
}
