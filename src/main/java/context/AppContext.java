package context;

/**
 * The app context that app.rules.InterstitialRules holds (no member of it is called).
 */
public final class AppContext {
}
