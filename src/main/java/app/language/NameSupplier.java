package app.language;

/**
 * The name to greet the user with when the profile has none.
 */
public interface NameSupplier {
    String get();
}
