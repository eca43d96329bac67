// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, AAR-only on Android): state that
// outlives a screen's re-creation, kept in a ViewModelStore and cleared with it.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> tags = new LinkedHashMap<>();
    private boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object o : tags.values()) {
                if (o instanceof Closeable) {
                    try {
                        ((Closeable) o).close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else if (o instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) o).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T value) {
        synchronized (tags) {
            Object old = tags.get(key);
            if (old != null) {
                return (T) old;
            }
            // Unlike the library, which closes a value added after clear() right away, this stub
            // stores it and leaves it open.
            tags.put(key, value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }

    boolean isCleared() {
        return cleared;
    }
}
