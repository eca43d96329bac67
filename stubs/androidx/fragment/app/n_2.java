// Stand-in for androidx.fragment.app.n_2, the shrunk name of FragmentActivity.
package androidx.fragment.app;

public class n_2 extends FragmentActivity {
}
