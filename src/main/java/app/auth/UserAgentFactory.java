package app.auth;

import app.holder.ValueHolder;
import app.language.LanguageSelector;
import app.language.DeviceInfoProvider;
import app.storage.UserStorage;

public final class UserAgentFactory {
    public final DeviceInfoProvider deviceInfo;
    public final UserStorage userSession;
    public final LanguageSelector userProvider;

    public UserAgentFactory(DeviceInfoProvider onboardingState, UserStorage userStorage, LanguageSelector languageSelector, ValueHolder valueHolder) {
        this.deviceInfo = onboardingState;
        this.userSession = userStorage;
        this.userProvider = languageSelector;
    }

    public final String getUserAgent() {
        DeviceInfoProvider onboardingState = deviceInfo;
        onboardingState.getApplicationId();
        onboardingState.getVersionName();
        onboardingState.getPlatform();
        onboardingState.getVersionCode();
        // Only the Android version comes from the device. Application id, version and build are
        // fixed in the string.
        return "ExampleApp/4.0 (com.example.app; build:40001; android " + onboardingState.getAndroidVersion() + ")";
    }
}
