package app.config;

/**
 * Holds one config value that a supplier hands out.
 */
public final class ConfigHolder<T> {
    public final T config;

    public ConfigHolder(T config) {
        this.config = config;
    }

    public final T getConfig() {
        return config;
    }
}
