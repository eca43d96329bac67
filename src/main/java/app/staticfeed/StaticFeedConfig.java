package app.staticfeed;

/**
 * The static feed's config, parsed from the remote config entry "config_static_feed" by
 * app.feed.StaticFeedUseCase; no line of the program reads a field of it yet.
 */
public final class StaticFeedConfig {
}
