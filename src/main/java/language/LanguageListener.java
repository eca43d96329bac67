package language;

/**
 * Hears a pushed value, such as the LanguageChanged event once the app's language was switched.
 */
public interface LanguageListener {
    void onEvent(Object value);
}
