// Stand-in for androidx.fragment.app.w_2, the shrunk name of the FragmentManager implementation.
package androidx.fragment.app;

public class w_2 extends FragmentManager {
}
