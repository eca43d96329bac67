package mirivex;

import app.functional.Callback;
import app.storage.Storage;

/**
 * Watches the UI storage for a stored floating asset (MiriVex) config and hands the changed key
 * to its callback.
 */
public final class MiriVexPreferenceObserver implements Storage.Listener {
    public static final String KEY_PREFIX = "miriVex_config_";

    public final Callback callback;

    public MiriVexPreferenceObserver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStorageChanged(Storage storage, String key) {
        if (key != null && key.startsWith(KEY_PREFIX)) {
            callback.accept(key);
        }
    }
}
