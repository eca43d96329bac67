package settings;

/** The app's single settings object; app.factories.AppSettingsFactory hands it out. */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }
}
