package app.updates;

/**
 * One step of upgrading the app's data from an older version; the steps are applied in order of
 * their version number. Implementations name their step run, apply or execute; each of the three
 * hands on to the next, so an implementation overrides one of them and callers may call any.
 */
public interface AppUpdate {
    default void run() throws Exception {
        apply();
    }

    default void apply() throws Exception {
        execute();
    }

    default void execute() throws Exception {
        run();
    }
}
