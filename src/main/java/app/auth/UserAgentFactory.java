/*
 * Builds a user-agent string of the form ExampleApp/version (application id; build:code; android
 * version) from values read from the device info provider on each call.
 */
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

    /**
     * Each call reads every value from the provider again. For version name 1.2, application id
     * app.id, code 34 and Android 13 the result is ExampleApp/1.2 (app.id; build:34; android 13).
     */
    public final String getUserAgent() {
        DeviceInfoProvider onboardingState = deviceInfo;
        onboardingState.getPlatform();
        // Application id, version, build and Android version come from the device.
        return "ExampleApp/" + onboardingState.getVersionName() + " (" + onboardingState.getApplicationId() + "; build:" + onboardingState.getVersionCode() + "; android " + onboardingState.getAndroidVersion() + ")";
    }
}
