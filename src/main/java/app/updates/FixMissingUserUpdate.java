package app.updates;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.UploadProfileToBackendIfMissingOperation;

import app.auth.UserAuthManager;
import solnezo.LiveDravoVioManager;
import app.storage.UiStorage;
import app.updates.AppUpdate;

/**
 * Variant 0 schedules an upload of the profile to the backend for logged-in or anonymous users;
 * the other variant clears the discussion tab tutorial flag when a last joined feed id is present.
 */
public final class FixMissingUserUpdate implements AppUpdate {
    private static final String TAG = "Update11FixMissingUserOnBackend";
    /**
     * Variant 0 expects a provider of UserAuthManager here; any other variant expects a
     * LiveDravoVioManager.
     */
    public final Object source;
    /**
     * Supplies the OperationScheduler for variant 0 and the UiStorage otherwise.
     */
    public final javax.inject.Provider operationsProvider;
    public final int variant;


    public FixMissingUserUpdate(
            int variant,
            Object source,
            javax.inject.Provider operationsProvider) {
        this.variant = variant;
        this.source = source;
        this.operationsProvider = operationsProvider;
    }

    @Override
    public final void apply() {
        int variant = this.variant;
        javax.inject.Provider operations = this.operationsProvider;
        Object source = this.source;
        switch (variant) {
            case 0: {
                Ln.i(TAG, "Running update " + TAG);
                javax.inject.Provider authProvider = (javax.inject.Provider) source;
                // Users who are neither logged in nor anonymous get no upload.
                if (!((UserAuthManager) authProvider.get()).isLoggedIn() && !((UserAuthManager) authProvider.get()).isAnonymous()) {
                    return;
                }

                Ln.i(TAG, "Scheduling operation");
                ((OperationScheduler) operations.get()).enqueue(new UploadProfileToBackendIfMissingOperation());
                return;
            }
            default: {
                // With no last joined feed id, the tutorial flag is left unchanged.
                if (((LiveDravoVioManager)source).getLastJoinedFeedId().isPresent()) {
                    ((UiStorage) operations.get()).storage.putBoolean("discussionTabTutorial", false);
                }
                return;
            }
        }
    }
}
