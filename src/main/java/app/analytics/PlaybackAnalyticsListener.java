package app.analytics;

/**
 * Listens to the player's playback for analytics; the player hands each event to its listeners.
 */
public interface PlaybackAnalyticsListener {
}
