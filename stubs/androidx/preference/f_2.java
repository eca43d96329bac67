// Stand-in for androidx.preference.f_2, the shrunk name of PreferenceManager: hands the preferences
// of one screen their SharedPreferences (the app's default file, <package>_preferences). Fields by
// the shipped names: a the context, g the screen shown, e "no commit" (while true, edits gather in
// the shared editor d and are applied by whoever set it).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class f_2 {
    public final Context a;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;
    PreferenceFragmentCompat dialogHost;
    private SharedPreferences sharedPreferences;

    public f_2(Context context) {
        a = context;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = a.getSharedPreferences(getDefaultSharedPreferencesName(a), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /** The editor to write with: while e is set, the one shared editor d. */
    public SharedPreferences.Editor getEditor() {
        if (!e) {
            return getSharedPreferences().edit();
        }
        if (d == null) {
            d = getSharedPreferences().edit();
        }
        return d;
    }

    public Context getContext() {
        return a;
    }

    public PreferenceScreen getPreferenceScreen() {
        return g;
    }
}
