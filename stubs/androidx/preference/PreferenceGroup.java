// Stand-in for androidx.preference.PreferenceGroup: a preference holding others, kept sorted by
// order (preferences without one are numbered as they are added). C(preference) is addPreference.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PreferenceGroup extends Preference {
    final List<Preference> preferences = new ArrayList<>();
    private int nextOrder;

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addPreference */
    public boolean C(Preference preference) {
        if (preferences.contains(preference)) {
            return true;
        }
        if (preference.i == DEFAULT_ORDER) {
            preference.i = nextOrder++;
        }
        int index = Collections.binarySearch(preferences, preference);
        if (index < 0) {
            index = -index - 1;
        }
        preferences.add(index, preference);
        preference.parent = this;
        if (manager != null) {
            preference.n(manager);
        }
        if (I != null) {
            I.onPreferenceHierarchyChange(preference);
        }
        return true;
    }

    public boolean addPreference(Preference preference) {
        return C(preference);
    }

    public boolean removePreference(Preference preference) {
        boolean removed = preferences.remove(preference);
        if (removed) {
            preference.parent = null;
            if (I != null) {
                I.onPreferenceHierarchyChange(preference);
            }
        }
        return removed;
    }

    public void removeAll() {
        for (Preference p : preferences) {
            p.parent = null;
        }
        preferences.clear();
        if (I != null) {
            I.onPreferenceHierarchyChange(this);
        }
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }

    /** The preference with this key here or in a group below, or null. */
    public Preference findPreference(CharSequence key) {
        if (key == null) {
            throw new IllegalArgumentException("Key cannot be null");
        }
        if (TextUtils.equals(getKey(), key)) {
            return this;
        }
        for (Preference p : preferences) {
            if (TextUtils.equals(p.getKey(), key)) {
                return p;
            }
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the children are shown in the group's own list (false for a nested screen). */
    protected boolean isOnSameScreenAsChildren() {
        return true;
    }

    @Override
    public void n(f_2 preferenceManager) {
        super.n(preferenceManager);
        for (Preference p : preferences) {
            p.n(preferenceManager);
        }
    }
}
