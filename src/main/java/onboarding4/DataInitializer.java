/*
 * Fills the database from the app's populate query whenever it holds no Dravovio rows.
 * populateDatabase asks resolvePopulateQuery for a migration. When one is returned, it first
 * records the upper-cased app language and any device language in storage, then runs the
 * migration. When rows already exist, nothing is written and no migration runs.
 */
package onboarding4;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;

import java.util.Optional;

import app.database.AppDatabase;
import app.database.Migration;
import app.dailycheck2.OnboardingProvider;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.repository.AppComponent;
import app.storage.Storage;
import app.storage.StorageDependencies;

public final class DataInitializer {

    public final OnboardingProvider appConfig;
    public final StorageDependencies localeSetup;
    public final AppDatabase dbQueue;
    public final AppComponent languageSettings;

    public DataInitializer(OnboardingProvider appConfig,
                    AppComponent languageSettings,
                    AppDatabase dbQueue,
                    StorageDependencies localeSetup) {
        this.appConfig = appConfig;
        this.languageSettings = languageSettings;
        this.dbQueue = dbQueue;
        this.localeSetup = localeSetup;
    }

    public void populateDatabase() {
        // This Optional is raw, so the cast below is unchecked. The populate query provider must
        // return a Migration, or the cast throws ClassCastException.
        Optional optionalMigration = resolvePopulateQuery();

        if (optionalMigration.isPresent()) {
            Ln.i("DataInitializer", "Populating DB with PopulateQuery");

            // The languages are saved before the migration runs, so they stay stored even if the
            // migration throws.
            saveLanguages();
            Migration migration = (Migration) optionalMigration.get();
            dbQueue.runMigration(migration);
        }
    }

    // The populate query is only needed while the database holds no skill tracks
    private Optional resolvePopulateQuery() {
        OnboardingProvider appConfig = this.appConfig;
        if (dbQueue.count(Dravovio.class, null) != 0) {
            return Optional.empty();
        }
        // Optional.of throws NullPointerException if getPopulateQueryForApp returns null.
        return Optional.of(appConfig.populateQueryProvider.getPopulateQueryForApp());
    }

    private void saveLanguages() {
        LanguageSelector languageSelector = localeSetup.languageSelector;
        // The tag is upper-cased and written back to the selector. For example, "en" becomes "EN"
        // both in dbInit_appLanguage and in the selector.
        String appLanguage = languageSelector.getLanguageTag().toUpperCase();
        Storage storage = localeSetup.storage;
        storage.putString("dbInit_appLanguage", appLanguage);
        languageSelector.setLanguageTag(appLanguage);
        OnboardingState onboardingState = localeSetup.onboardingState;
        // The device language key is written only when a device language is present. Otherwise any
        // earlier value stays.
        if (onboardingState.getDeviceLanguage().isPresent()) {
            storage.putString("dbInit_deviceLanguage", onboardingState.getDeviceLanguage().get());
        }
    }
}
