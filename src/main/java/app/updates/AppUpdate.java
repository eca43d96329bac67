package app.updates;

/**
 * One step of upgrading the app's data from an older version; the steps are applied in order of
 * their version number.
 */
public interface AppUpdate {
    void apply() throws Exception;
}
