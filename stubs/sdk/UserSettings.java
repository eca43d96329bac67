// Stand-in for the Facebook SDK's UserSettingsManager under the renamed package of the shipped build
// (sdk.UserSettings): initialize reads the user's settings, autoLogging is whether app events are
// logged automatically, isEnabled whether the SDK's automatic features are on. The SDK is never
// initialized in this build, so every setting is off.
package sdk;

public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting autoLogging = new Setting(false);
    public boolean initialized;

    private UserSettings() {
    }

    public void initialize() {
        initialized = true;
    }

    public static boolean isEnabled() {
        return SdkState.isInitialized() && autoLogging.isEnabled();
    }

    /** One user setting and whether it is on. */
    public static final class Setting {
        private final boolean enabled;

        public Setting(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
