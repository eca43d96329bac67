// Stand-in for WorkManager's PreferenceDao under another name: long values by key, an inserted
// entry replacing the one of the same key.
package workprefs;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceStore {
    private final Map<String, Long> values = new HashMap<>();

    public synchronized void insertPreference(PreferenceEntry entry) {
        values.put(entry.key, entry.value);
    }

    public synchronized Long getLongValue(String key) {
        return values.get(key);
    }
}
