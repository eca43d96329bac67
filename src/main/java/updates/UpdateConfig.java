package updates;

/**
 * How the Today list applies one data update (AdapterUpdate); it carries no settings of its own.
 */
public final class UpdateConfig {
    public UpdateConfig() {
    }
}
