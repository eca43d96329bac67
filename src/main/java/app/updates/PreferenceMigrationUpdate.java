/*
 * Holds three small one-time migrations in one class, and the variant given at construction picks
 * which one runs. The provider is untyped and is cast per variant. The caller must therefore pair
 * each variant with a provider of the matching type: OperationScheduler for 0, Storage for 1,
 * UiStorage otherwise. A mismatch makes the cast throw ClassCastException.
 */
package app.updates;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.ForceSyncContentOperation;
import co.sylavik.shared.operation.OperationScheduler;

import javax.inject.Provider;
import app.storage.Storage;
import app.storage.UiStorage;
import app.updates.AppUpdate;

public final class PreferenceMigrationUpdate implements AppUpdate {
    public final int variant;
    public final Provider dependencyProvider;

    public PreferenceMigrationUpdate(Provider garviDexManagerProvider, int variant) {
        this.variant = variant;
        this.dependencyProvider = garviDexManagerProvider;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Provider provider = this.dependencyProvider;
        // The variant selects which migration runs and what the provider supplies.
        switch (variant) {
            case 0:
                Ln.i("Update18ForceCoachingSeriesSync", "Running update");
                OperationScheduler operationScheduler = (OperationScheduler) provider.get();
                operationScheduler.enqueue(new ForceSyncContentOperation("garviDex"));
                return;
            case 1:
                Storage storage = (Storage) provider.get();
                // removeIfPresent keeps both removals harmless when the keys are already gone.
                storage.removeIfPresent("hintBar_config");
                storage.removeIfPresent("hintBar_showDate");
                return;
            // Any variant other than 0 or 1, such as 2 or -1, lands here.
            default:
                Storage uiPreferences = ((UiStorage) provider.get()).storage;
                if (uiPreferences.contains("exploreCard_Config")) {
                    String config = uiPreferences.getString("exploreCard_Config", "");
                    if (!b2_2.t0(config) || !config.contains("cardCollectionConfig")) {
                        return;
                    }
                    // Only the key name inside the stored text changes: a config containing
                    // cardCollectionConfig gets card_collection_config instead. A migrated value
                    // no longer matches, so later runs write nothing.
                    uiPreferences.putString("exploreCard_Config", config.replace("cardCollectionConfig", "card_collection_config"));
                    return;
                }
                return;
        }
    }
}
