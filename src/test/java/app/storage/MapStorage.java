/*
 * Implements Storage over an in-memory HashMap for tests. Every put and remove changes the map and
 * then calls notifyListeners with the key, so listeners registered on the Storage hear each write.
 * Reads return the stored value cast to the asked type, or the given default when the key is
 * absent.
 */
package app.storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/** Test double: a Storage held in a map that tells its listeners of each change, as the app's storage does. */
public class MapStorage extends Storage {
    /**
     * Public so a test can inspect or seed the raw values; seeding it directly bypasses the
     * listeners.
     */
    public final HashMap<String, Object> values = new HashMap<>();

    private void write(String key, Object value) {
        values.put(key, value);
        // The value is stored before listeners are told, so a listener that reads the key back
        // sees the new value.
        notifyListeners(this, key);
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String key, T defaultValue) {
        // Presence decides, not nullness: a key stored with null yields null rather than the
        // default.
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    @Override public boolean contains(String key) { return values.containsKey(key); }
    /**
     * A copy, so a caller changing the returned map leaves values untouched.
     */
    @Override public HashMap getAll() { return new HashMap<>(values); }
    @Override public boolean getBoolean(String key, boolean defaultValue) { return read(key, defaultValue); }
    @Override public DateTime getDate(String key) { return read(key, null); }
    @Override public float getSalesSuccessProbability() { return 0f; }
    @Override public int getInt(String key, int defaultValue) { return read(key, defaultValue); }
    @Override public long getLong(String key, long defaultValue) { return read(key, defaultValue); }
    @Override public String getString(String key, String defaultValue) { return read(key, defaultValue); }
    @Override public List<String> getStringList(String key, List<String> defaultValue) { return read(key, defaultValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defaultValue) { return read(key, defaultValue); }
    /**
     * Each entry is written separately, so listeners are told once per key.
     */
    @Override public void putAll(Map<String, ?> map) { map.forEach(this::write); }
    @Override public void putBoolean(String key, boolean value) { write(key, value); }
    @Override public void putDate(String key, DateTime value) { write(key, value); }
    @Override public void putDouble(String key, double value) { write(key, value); }
    @Override public void putInt(String key, int value) { write(key, value); }
    @Override public void putLong(String key, long value) { write(key, value); }
    @Override public void putString(String key, String value) { write(key, value); }
    @Override public void putStringList(String key, List<String> value) { write(key, value); }
    @Override public void putStringSet(String key, Set<String> value) { write(key, value); }

    @Override
    public void remove(String key) {
        // Listeners are told even when the key was not present.
        values.remove(key);
        notifyListeners(this, key);
    }
}
