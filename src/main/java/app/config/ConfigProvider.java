package app.config;

import java.util.Optional;

/**
 * A config read from the remote config: empty while the entry is missing or does not parse.
 */
public interface ConfigProvider<T> {
    Optional<T> getConfig();
}
