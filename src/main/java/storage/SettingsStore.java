package storage;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A type that app.injection.ActivityComponentImpl (settingsStore) binds. It keeps which keys are
 * selected, in memory (app.camera2.DispatchingCallback 3 clears a circle's local id once the
 * server answered for it).
 */
public class SettingsStore {
    private final Set<String> selected = ConcurrentHashMap.newKeySet();

    public boolean isSelected(String key) {
        return selected.contains(key);
    }

    public void setSelected(String key, boolean value) {
        if (value) {
            selected.add(key);
        } else {
            selected.remove(key);
        }
    }
}
