// Stand-in for WorkManager's Preference row (androidx.work.impl.model.Preference) under another
// name: a long value stored under a key.
package workprefs;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(Long value, String key) {
        this.key = key;
        this.value = value;
    }
}
