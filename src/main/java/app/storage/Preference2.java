/*
 * Ties a key and a default value to a Storage, and subclasses decide how getValue reads the stored
 * value. register fills a ChangeListener with this key and this preference, then adds it to the
 * storage. On every storage change, the listener ignores other keys and passes a freshly read
 * value to onValueChanged.
 */
package app.storage;

import validation.Preconditions;

public abstract class Preference2<T> {


    public final T defaultValue;
    public final String key;
    public final Storage storage;

    public Preference2(Storage storage, String key, T defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract T getValue();

    public final void register(ChangeListener<T> listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        String key = this.key;
        Preconditions.checkNotNull(key, "key==null");

        // Both fields are set before addListener, so a change notified right after registration
        // finds them filled.
        listener.key = key;
        listener.preference = this;
        this.storage.addListener(listener);

    }

    public final void unregister(ChangeListener<T> listener) {
        // The listener is removed before its fields are cleared, so one that is still listed never
        // sees null fields.
        this.storage.removeListener(listener);
        listener.key = null;
        listener.preference = null;
    }

    public static abstract class ChangeListener<T> implements Storage.Listener {
        public String key;
        public Preference2<T> preference;

        public abstract void onValueChanged(T obj);

        @Override
        public final void onStorageChanged(Storage storage, String key) {
            // These checks catch a listener that was added to a storage without going through
            // register.
            Preconditions.checkNotNull(this.key, "initialize(...) OnStorableObjectChanged before using it.");
            Preconditions.checkNotNull(this.preference, "initialize(...) OnStorableObjectChanged before using it.");

            if (key.equals(this.key)) {
                // The value is re-read through getValue rather than taken from the notification,
                // so a removed key yields the preference's default.
                onValueChanged(this.preference.getValue());
            }
        }
    }
}
