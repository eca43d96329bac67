/*
 * Builds the typed and defaulted getters on top of a subclass's getString(String). When b2_2.v0
 * accepts the raw value, each getter returns null, the default or the lazy loader's result.
 */
package app.remoteconfig;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.util.Lazy;

import remoteconfig.RemoteConfig;

public abstract class BaseConfigSource implements RemoteConfig {
    @Override
    public final Integer getInt(String configId) {
        String value = getString(configId);
        // Non-numeric text makes Integer.valueOf throw NumberFormatException, and the same applies
        // in getInteger.
        return b2_2.v0(value) ? null : Integer.valueOf(value);
    }

    @Override
    public final Boolean getBoolean(String configId, Boolean defaultValue) {
        String value = getString(configId);
        // Boolean.valueOf yields true only for "true" in any case; any other text, such as "1",
        // yields false.
        return !b2_2.v0(value) ? Boolean.valueOf(value) : defaultValue;
    }

    @Override
    public String getString(String configId, String defaultValue) {
        String value = getString(configId);
        return !b2_2.v0(value) ? value : defaultValue;
    }

    @Override
    public String getStringOrDefault(String configId, Lazy<String> defaultLoader) {
        String value = getString(configId);
        return !b2_2.v0(value) ? value : defaultLoader.get();
    }

    @Override
    public boolean hasKey(String configId) {
        // Treats any key reported by isEnabled as present; subclasses may narrow this.
        return isEnabled(configId);
    }

    @Override
    public final Integer getInteger(String configId, Integer defaultValue) {
        String value = getString(configId);
        return !b2_2.v0(value) ? Integer.valueOf(value) : defaultValue;
    }
}
