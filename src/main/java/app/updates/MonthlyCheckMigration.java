/*
 * Handles one key/value entry during the monthly-check rename. A string value is written under a
 * monthlyCheck_ key, and then the old key is removed, both through the owning update's preferences
 * provider.
 */
package app.updates;

import javax.inject.Provider;
import app.storage.Storage;
import app.camera.impl.Strings;

import java.util.function.BiConsumer;

public final class MonthlyCheckMigration implements BiConsumer {
    public final MonthlyCheckPropertyUpdate owner;

    public MonthlyCheckMigration(MonthlyCheckPropertyUpdate monthlyCheckPropertyUpdate) {
        this.owner = monthlyCheckPropertyUpdate;
    }

    @Override
    public final void accept(Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        MonthlyCheckPropertyUpdate monthlyCheckPropertyUpdate = this.owner;
        // Entries whose value is not a String are left in place under their old key.
        if (valueObject instanceof String) {
            // Drops the 31-character "propertyQuestion_monthly_check_" prefix.
            String suffix = key.substring(31);
            Provider<Storage> provider = monthlyCheckPropertyUpdate.preferencesProvider;
            provider.get().putString(Strings.concat("monthlyCheck_", suffix), (String) valueObject);
            provider.get().remove(key);
        }
    }
}
