package co.sylavik.app.data.source.remote.livechallenges;

/**
 * A type that app.factories.ServiceProviderFactory uses; no line of the program calls a member of it yet.
 */
public class SolneZoConfigService {
}
