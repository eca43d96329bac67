package update;

/**
 * One step run once when the app is upgraded past the version it is registered under.
 */
public interface AppUpdate {
    void apply();
}
