// Stand-in for androidx.preference.PreferenceScreen: the root group a PreferenceFragmentCompat shows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOnSameScreenAsChildren() {
        return false;
    }
}
