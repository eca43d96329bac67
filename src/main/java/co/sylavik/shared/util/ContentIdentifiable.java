package co.sylavik.shared.util;

/**
 * Content that can name itself by one identifier, for example to match it against remote
 * configuration.
 */
public interface ContentIdentifiable {
    String getContentIdentifier();
}
