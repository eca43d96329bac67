package language;

/**
 * The event pushed once the app's language was changed.
 */
public final class LanguageChanged {
}
