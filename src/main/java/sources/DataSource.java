package sources;

/**
 * A type that app.factories.ServiceProviderFactory uses; no line of the program calls a member of it yet.
 */
public class DataSource {
}
