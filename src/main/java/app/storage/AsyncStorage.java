/*
 * Keeps every key's value in an in-memory map guarded by lock, filled by a task that load
 * schedules on the executor. Each getter and setter first waits in awaitLoaded until loaded is
 * true, so the first call on a fresh instance can block. Setters change the map and notify
 * listeners while holding lock, then schedule a write task on the executor carrying the key, the
 * value and its KeyValueType. remove works the same way with its own task. Listeners therefore run
 * on the writing thread with lock held.
 */
package app.storage;

import androidx.compose.ui.platform.b2_2;

import app.android.TaskContinuation;
import app.database.AppDatabase;
import app.dailycheck.DeferredTask;
import app.inappmessage.BackgroundLoadTask;
import app.store.MultiTaskCallable;
import app.task.Task;

import co.sylavik.shared.data.KeyValueType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.joda.time.DateTime;

public final class AsyncStorage extends Storage {

    public final String name;
    public final Executor executor;
    /**
     * Has no value until loading fills it; every access here comes after awaitLoaded while holding
     * lock.
     */
    public Map<String, Object> values;
    /**
     * Set false by load. Waiters in awaitLoaded stay blocked until it turns true and lock is
     * notified.
     */
    public boolean loaded;
    public final AppDatabase database;


    /**
     * Monitor for values, loaded and the inherited listener list.
     */
    public final Object lock = new Object();

    public AsyncStorage(String name, AppDatabase database, ThreadPoolExecutor backgroundExecutor) {
        this.name = name;
        this.database = database;
        this.executor = backgroundExecutor;

        // Loading starts at once and is not awaited, so the instance is returned before its data
        // is ready.
        load();
    }

    // Blocks until the initial load has finished; callers hold the lock.
    public final void awaitLoaded() {
        // The loop re-checks loaded after every wakeup, including spurious ones and interrupts.
        while (!loaded) {
            try {
                // wait releases lock while sleeping, so the loading side can take it to set
                // loaded.
                lock.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public final void addListener(Listener listener) {
        // Taking lock keeps list changes from racing with notifyListeners, which setters call
        // under the same lock.
        synchronized (lock) {
            super.addListener(listener);
        }
    }

    @Override
    public final boolean contains(String str) {
        synchronized (lock) {
            awaitLoaded();
            return values.containsKey(str);
        }
    }

    @Override
    public final HashMap getAll() {
        HashMap hashMap;
        synchronized (lock) {
            awaitLoaded();
            // Copies the map so the caller gets a snapshot it can use after lock is released.
            hashMap = new HashMap(values);
        }
        return hashMap;
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        synchronized (lock) {
            awaitLoaded();
            // The cast throws ClassCastException if the key holds another type, for example a
            // value written by putLong and read here.
            return (Boolean) getOrDefault(Boolean.valueOf(z), str);
        }
    }

    @Override
    public final DateTime getDate(String str) {
        long longValue;
        synchronized (lock) {
            awaitLoaded();
            // A missing key and a stored -1 both give -1.
            longValue = (Long) getOrDefault(Long.valueOf(-1), str);
        }
        // Both a missing key and a date stored as -1 return null.
        if (longValue == -1) return null;
        return new DateTime(longValue);
    }

    @Override
    public final float getSalesSuccessProbability() {
        synchronized (lock) {
            awaitLoaded();
            // Uses a fixed key; -1.0f comes back when nothing is stored there.
            return (Float) getOrDefault(Float.valueOf(-1.0f), "salesSuccessProbability");
        }
    }

    /**
     * Callers must hold lock and have passed awaitLoaded. The default comes first and the key
     * second. A missing key and a key mapped to null both yield defaultValue.
     */
    public final Object getOrDefault(Object defaultValue, String key) {
        Object value = values.get(key);

        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public final int getInt(String str, int i) {
        synchronized (lock) {
            awaitLoaded();
            return (Integer) getOrDefault(Integer.valueOf(i), str);
        }
    }

    @Override
    public final long getLong(String str, long j) {
        synchronized (lock) {
            awaitLoaded();
            return (Long) getOrDefault(Long.valueOf(j), str);
        }
    }

    @Override
    public final String getString(String str, String str2) {
        synchronized (lock) {
            awaitLoaded();
            return (String) getOrDefault(str2, str);
        }
    }

    @Override
    public final List<String> getStringList(String str, List<String> list) {
        synchronized (lock) {
            awaitLoaded();
            String str2 = (String) getOrDefault(null, str);
            // A stored empty string gives an empty list. A missing key instead returns the
            // caller's list.
            if ("".equals(str2)) {
                return Collections.emptyList();
            }
            if (str2 != null) {
                // For example, "a,b," becomes [a, b], because split drops trailing empty strings.
                // Arrays.asList returns a fixed-size list that callers cannot add to.
                list = Arrays.asList(str2.split(","));
            }
            return list;
        }
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        synchronized (lock) {
            awaitLoaded();
            String str2 = (String) getOrDefault(null, str);
            if ("".equals(str2)) {
                return Collections.emptySet();
            }
            if (str2 != null) {
                // The set form collapses duplicates, so "a,a,b" gives {a, b}.
                set = new HashSet<>(Arrays.asList(str2.split(",")));
            }
            return set;
        }
    }

    public final void load() {
        synchronized (lock) {
            // Resetting under lock makes readers that arrive after this point block until the new
            // load finishes.
            loaded = false;
        }
        // The load runs on the executor with TaskContinuation chained after it. This call returns
        // without waiting.
        Task.call(new DeferredTask(this, 15), executor, null).continueWith(new TaskContinuation(this, 29));
    }

    @Override
    public final void putAll(Map<String, ?> map) {
        // Each entry goes through the setter for its runtime class, so every entry notifies and
        // schedules its own write. Values of any other type, including null, Double and List, are
        // skipped without error.
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Long) {
                putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Integer) {
                putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Float) {
                putAndNotify(KeyValueType.FLOAT, (Float) value, entry.getKey());
            } else if (value instanceof Set) {
                putStringSet(entry.getKey(), (Set) value);
            }
        }
    }

    @Override
    public final void putBoolean(String str, boolean z) {
        putAndNotify(KeyValueType.BOOLEAN, Boolean.valueOf(z), str);
    }

    @Override
    public final void putDate(String str, DateTime dateTime) {
        // A null dateTime is stored as -1, the marker getDate reads as absent.
        long j = -1;
        if (dateTime != null) {
            j = dateTime.getMillis();
        }
        putAndNotify(KeyValueType.LONG, Long.valueOf(j), str);
    }

    @Override
    public final void putDouble(String str, double d) {
        // Stores the raw IEEE bits as a long; for example, 1.0 is stored as 4607182418800017408.
        // Reading it back takes getLong followed by Double.longBitsToDouble.
        putLong(str, Double.doubleToLongBits(d));
    }

    @Override
    public final void putInt(String str, int i) {
        putAndNotify(KeyValueType.INTEGER, Integer.valueOf(i), str);
    }

    @Override
    public final void putLong(String str, long j) {
        putAndNotify(KeyValueType.LONG, Long.valueOf(j), str);
    }

    /**
     * fieldName carries the value's KeyValueType, which is passed on to the write task.
     */
    public final void putAndNotify(KeyValueType fieldName, Object value, String str) {
        synchronized (lock) {
            awaitLoaded();
            Object obj = values.get(str);
            // Listeners fire only on a real change, so writing the same value twice notifies once.
            // A null value is stored as a null mapping, which reads back as the getter's default
            // and notifies on every write.
            if (obj == null || !obj.equals(value)) {
                values.put(str, value);
                notifyListeners(this, str);
            }
        }

        // The write task is scheduled after lock is released, and for every call, whether the
        // value changed or not.
        Task.call(new BackgroundLoadTask(this, value, str, fieldName, 2), executor, null);
    }

    @Override
    public final void putString(String str, String str2) {
        putAndNotify(KeyValueType.STRING, str2, str);
    }

    @Override
    public final void putStringList(String str, List<String> list) {
        // A null list is stored as a null string, which getStringList treats like a missing key.
        putString(str, list == null ? null : b2_2.E0(list, ","));
    }

    @Override
    public final void putStringSet(String str, Set<String> set) {
        // The "," here must match the separator that getStringSet splits on.
        putString(str, b2_2.E0(set, ","));
    }

    @Override
    public final void removeListener(Listener listener) {
        synchronized (lock) {
            super.removeListener(listener);
        }
    }

    @Override
    public final void remove(String str) {
        synchronized (lock) {
            awaitLoaded();
            // Listeners are notified even when the key was absent.
            values.remove(str);
            notifyListeners(this, str);
        }
        Task.call(new MultiTaskCallable(19, this, str), executor, null);
    }
}
