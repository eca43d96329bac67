// Stand-in for androidx.preference.PreferenceFragmentCompat: a fragment showing a PreferenceScreen
// as a list of rows. onCreate makes the PreferenceManager (c) and calls J5, onCreatePreferences,
// where the app builds or inflates its screen and hands it to N5, setPreferenceScreen. D0 is
// findPreference; E4, onDisplayPreferenceDialog, is asked to open a DialogPreference's dialog.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PreferenceFragmentCompat extends Fragment {
    public f_2 c;
    public Context g;
    private RecyclerView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = requireContext();
        c = new f_2(g);
        c.dialogHost = this;
        J5();
    }

    /** onCreatePreferences */
    public abstract void J5();

    /** setPreferenceScreen */
    public void N5(PreferenceScreen preferenceScreen) {
        if (preferenceScreen != c.g) {
            c.g = preferenceScreen;
            if (preferenceScreen != null) {
                preferenceScreen.n(c);
            }
            bind();
        }
    }

    public PreferenceScreen getPreferenceScreen() {
        return c == null ? null : c.g;
    }

    /** findPreference */
    public Preference D0(CharSequence key) {
        return c == null || c.g == null ? null : c.g.findPreference(key);
    }

    /** onDisplayPreferenceDialog: subclasses open the dialogs of their own preferences. */
    public void E4(Preference preference) {
        throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                + preference.getClass().getSimpleName());
    }

    public final RecyclerView getListView() {
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind();
        return list;
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }

    private void bind() {
        if (list != null && c != null && c.g != null) {
            list.setAdapter(new PreferenceGroupAdapter(c.g));
        }
    }
}
