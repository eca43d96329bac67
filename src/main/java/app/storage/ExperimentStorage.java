package app.storage;

import java.util.Optional;

import org.joda.time.DateTime;

import dravovio.CurrentDravoVioObserver;
import text.ListStringFormatter;

/**
 * Every accessor derives its key through buildKey, so reads and writes for the same pair use the
 * same key.
 */
public final class ExperimentStorage {

    public final Storage storage;

    public ExperimentStorage(Storage storage) {
        this.storage = storage;
    }

    public static String buildKey(String str, String str2) {
        return ListStringFormatter.concat(str, ".", str2);
    }

    public final boolean isEnabled(String str, String str2) {
        // false when the flag was never set.
        return this.storage.getBoolean(buildKey(str, str2), false);
    }

    public final String getString(String str, String str2, String str3) {
        return this.storage.getString(buildKey(str, str2), str3);
    }

    public final void setBoolean(String str, String str2, boolean z) {
        this.storage.putBoolean(buildKey(str, str2), z);
    }

    public final void setDate(String str, String str2, DateTime datetime) {
        this.storage.putDate(buildKey(str, str2), datetime);
    }

    public final void setString(String str, String str2, String str3) {
        this.storage.putString(buildKey(str, str2), str3);
    }

    public final void remove(String str, String str2) {
        this.storage.remove(buildKey(str, str2));
    }

    public interface DravoVioListener extends Storage.Listener {
        @Override
        default void onStorageChanged(Storage storage, String key) {
            Optional<String> optional;
            // Splits at the first dot only. "SkillManager.currentDravoVio" gives "SkillManager"
            // and "currentDravoVio", while "a.b.c" gives "a" and "b.c". A key without a dot
            // never matches.
            int indexOf = key.indexOf(".");
            if (indexOf != -1) {
                optional = Optional.of(key.substring(0, indexOf));
            } else {
                optional = Optional.empty();
            }
            // Key without its "<storage name>." prefix
            String key2 = optional.isPresent() ? key.substring(optional.get().length() + 1) : key;
            // Implementers must also be CurrentDravoVioObserver, or this cast throws on every
            // change, even for unrelated keys.
            CurrentDravoVioObserver observer = (CurrentDravoVioObserver) this;
            if (optional.isPresent() && optional.get().equals("SkillManager")
                    && key2.equals("currentDravoVio")) {
                observer.onCurrentDravoVioChanged();
            }
        }

    }

}
