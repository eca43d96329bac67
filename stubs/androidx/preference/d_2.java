// Stand-in for androidx.preference.d_2, the shrunk name of PreferenceFragmentCompat.
package androidx.preference;

public abstract class d_2 extends PreferenceFragmentCompat {
}
