// Stand-in for ExoPlayer's FlagSet under the app's name: the set of event flags of one round of
// player events, kept in flags; get(i) is the i-th flag that is set.
package util;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
