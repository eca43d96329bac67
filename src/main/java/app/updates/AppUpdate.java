package app.updates;

/**
 * One step of upgrading the app's data from an older version; the steps are applied in order of
 * their version number. Implementations name their step run, apply, execute or update; each of the
 * four hands on to the next, so an implementation overrides one of them and callers may call any.
 */
public interface AppUpdate {
    default void run() throws Exception {
        apply();
    }

    default void apply() throws Exception {
        execute();
    }

    default void execute() throws Exception {
        update();
    }

    default void update() throws Exception {
        run();
    }
}
