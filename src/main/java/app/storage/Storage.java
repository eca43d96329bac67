/*
 * Abstract typed key-value store. Subclasses supply the reads and writes, while this base keeps
 * the listener list and notifyListeners. getAllWithPrefix, getBooleanPreference and
 * removeIfPresent are built only on the abstract contains, getAll and remove. The base listener
 * methods take no lock of their own; AsyncStorage wraps them in its lock.
 */
package app.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.joda.time.DateTime;

public abstract class Storage {


    /**
     * Null while no listener is registered; it is created on the first add and reset to null when
     * the last one leaves.
     */
    public ArrayList<Listener> listeners;

    public interface Listener {
        void onStorageChanged(Storage storage, String key);
    }

    public abstract boolean contains(String str);

    public abstract HashMap getAll();

    public abstract boolean getBoolean(String str, boolean z);

    public abstract DateTime getDate(String str);

    public abstract float getSalesSuccessProbability();

    public abstract int getInt(String str, int i);

    public abstract long getLong(String str, long j);

    public abstract String getString(String str, String str2);

    public abstract List<String> getStringList(String str, List<String> list);

    public abstract Set<String> getStringSet(String str, Set<String> set);

    public void addListener(Listener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    /**
     * Removing an unknown listener does nothing. remove drops only the first equal entry, so a
     * listener added twice needs two removals.
     */
    public void removeListener(Listener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
            if (this.listeners.size() == 0) {
                this.listeners = null;
            }
        }
    }

    /**
     * The storage passed in goes to each listener unchanged.
     */
    public final void notifyListeners(Storage sharedPreferences, String str) {
        if (this.listeners != null) {
            // Iterate over a copy so listeners may unregister while being notified
            ArrayList arrayList = (ArrayList) this.listeners.clone();
            // The size is taken from the copy, so listeners added during notification first hear
            // of the next change.
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Listener) arrayList.get(i)).onStorageChanged(sharedPreferences, str);
            }
        }
    }

    public abstract void putAll(Map<String, ?> map);

    // The highest char as upper bound selects every key starting with the prefix
    public final SortedMap getAllWithPrefix(String str) {
        // With prefix "a.", the keys "a.x" and "a.b.c" are selected but "ab" is not. The result is
        // a view over a fresh TreeMap copy, so changing it does not touch the storage.
        return new TreeMap(getAll()).subMap(str, str + "\uffff");
    }

    public final BooleanPreference getBooleanPreference(String key, boolean defaultValue) {
        // Each call returns a new BooleanPreference bound to this storage; nothing is cached.
        return new BooleanPreference(this, key, Boolean.valueOf(defaultValue));
    }

    public abstract void putBoolean(String str, boolean z);

    public abstract void putDate(String str, DateTime dateTime);

    public abstract void putDouble(String str, double d);

    public abstract void putInt(String str, int i);

    public abstract void putLong(String str, long j);

    public abstract void putString(String str, String str2);

    public abstract void putStringList(String str, List<String> list);

    public abstract void putStringSet(String str, Set<String> set);

    public final void removeIfPresent(String str) {
        // When the key is absent, remove is skipped, and with it any listener notification that
        // remove would send.
        if (contains(str)) {
            remove(str);
        }
    }

    public abstract void remove(String str);
}
