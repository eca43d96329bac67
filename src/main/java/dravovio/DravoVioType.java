package dravovio;

/**
 * What kind of track a journey is, as rule scripts read it: a standard journey, a live challenge
 * the user joined a feed of, or another challenge.
 */
public enum DravoVioType {
    JOURNEY,
    LIVE_CHALLENGE,
    CHALLENGE
}
