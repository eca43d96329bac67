// Stand-in for androidx.fragment.app.a_2, the shrunk name of BackStackRecord.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(FragmentManager manager) {
        super(manager);
    }
}
