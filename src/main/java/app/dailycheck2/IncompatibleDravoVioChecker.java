package app.dailycheck2;

import co.sylavik.shared.util.Lazy;

/**
 * The app-update dialogs' manager: the storage its flags are written to and the one the
 * presenters read them from (DataProviderFactory2 9 hands both in).
 */
public class IncompatibleDravoVioChecker {
    public final Lazy<DialogFlagStorage> storageProvider;
    public final Lazy<DialogFlagStorage> dialogPreferences;

    public IncompatibleDravoVioChecker(Lazy<DialogFlagStorage> storageProvider, Lazy<DialogFlagStorage> dialogPreferences) {
        this.storageProvider = storageProvider;
        this.dialogPreferences = dialogPreferences;
    }
}
