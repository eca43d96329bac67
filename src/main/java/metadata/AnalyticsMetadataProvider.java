package metadata;

/**
 * A type that app.factories.DataProviderFactory2 uses; no line of the program calls a member of it yet.
 */
public class AnalyticsMetadataProvider {
}
