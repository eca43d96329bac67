package app.updates;

import javax.inject.Provider;
import app.storage.Storage;
import app.updates.AppUpdate;

/**
 * Migration that will rename and readd the existing monthly check preferences.
 */
public final class MonthlyCheckPropertyUpdate implements AppUpdate {

    /**
     * MonthlyCheckMigration reads this provider for every entry that matches the prefix.
     */
    public final Provider<Storage> preferencesProvider;

    public MonthlyCheckPropertyUpdate(Provider<Storage> preferences) {
        this.preferencesProvider = preferences;
    }

    @Override
    public final void run() throws Exception {
        // Rename preference from `propertyQuestion_monthly_check_*` to just `monthlyCheck_*`
        preferencesProvider.get().getAllWithPrefix("propertyQuestion_monthly_check_")
                .forEach(new MonthlyCheckMigration(this));
    }
}
