// Stand-in for a shipped-build (obfuscated) name of androidx preference's PreferenceInflater: the
// same inflater as androidx.preference.PreferenceInflater (a stand-in too).
package a6;

import android.content.Context;

import androidx.preference.PreferenceInflater;
import androidx.preference.f_2;

public class e_2 extends PreferenceInflater {
    public e_2(Context context, f_2 preferenceManager) {
        super(context, preferenceManager);
    }
}
