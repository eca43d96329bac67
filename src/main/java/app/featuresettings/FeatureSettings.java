/*
 * Holds the feature settings store, the content sync components and the language settings in three
 * final fields, each set once by the constructor.
 */
package app.featuresettings;

/**
 * Built by app.factories.TripleSwitchProvider with the dependencies it keeps.
 */
public class FeatureSettings {
    public final app.featuresettings.FeatureSettingsStore featureSettingsStore;
    public final app.content.sync.SyncComponents syncComponents;
    public final app.language.LanguageSettings languageSettings;

    /**
     * The arguments are stored exactly as passed, with no null checks and nothing derived from
     * them.
     */
    public FeatureSettings(app.featuresettings.FeatureSettingsStore featureSettingsStore, app.content.sync.SyncComponents syncComponents, app.language.LanguageSettings languageSettings) {
        this.featureSettingsStore = featureSettingsStore;
        this.syncComponents = syncComponents;
        this.languageSettings = languageSettings;
    }
}
