package session;

/**
 * The session that app.rules.InterstitialRules holds (no member of it is called).
 */
public final class Session {
}
