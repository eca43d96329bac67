// Stand-in for WorkManager's id sequence helper: hands out the value stored under the key (0 when
// none) and stores the next one, starting again at 0 after Integer.MAX_VALUE.
package idgen;

import androidx.work.impl.WorkDatabase;

import workprefs.PreferenceEntry;
import workprefs.PreferenceStore;

public final class IdSequences {
    private IdSequences() {
    }

    public static int nextId(WorkDatabase database, String key) {
        PreferenceStore preferences = database.q();
        synchronized (preferences) {
            Long stored = preferences.getLongValue(key);
            int id = stored == null ? 0 : stored.intValue();
            int next = id == Integer.MAX_VALUE ? 0 : id + 1;
            preferences.insertPreference(new PreferenceEntry((long) next, key));
            return id;
        }
    }
}
