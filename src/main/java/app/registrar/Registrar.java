package app.registrar;

/**
 * Holds the app's registered event sources (app.factories2.DependencyFactory registers the collection it also returns,
 * so both share one instance).
 */
public final class Registrar {
    private static volatile Object registered;

    private Registrar() {
    }

    public static void register(Object eventSources) {
        registered = eventSources;
    }

    public static Object registered() {
        return registered;
    }
}
