package language;

/**
 * Maps one value to another.
 */
public interface LanguageCallback {
    Object map(Object value);
}
