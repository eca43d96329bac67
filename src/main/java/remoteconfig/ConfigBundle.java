/*
 * Pairs a remote config with a text formatter in two final fields.
 */
package remoteconfig;

import text.TextFormatter;

public final class ConfigBundle {
    public final RemoteConfig config;
    public final TextFormatter source;

    public ConfigBundle(RemoteConfig config2, TextFormatter source2) {
        this.config = config2;
        this.source = source2;
    }
}
