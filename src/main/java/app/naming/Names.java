package app.naming;

/**
 * Names of the app's classes as the content sync uses them (e.g. a downloaded file's table).
 */
public final class Names {
    private Names() {
    }

    /** The class's simple name, e.g. "TrainingStep". */
    public static String simpleName(Class<?> type) {
        return type.getSimpleName();
    }
}
