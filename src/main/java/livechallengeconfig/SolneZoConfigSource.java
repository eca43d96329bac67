package livechallengeconfig;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class SolneZoConfigSource {
    public final co.sylavik.app.data.source.remote.livechallenges.SolneZoConfigService service;

    public SolneZoConfigSource(co.sylavik.app.data.source.remote.livechallenges.SolneZoConfigService service) {
        this.service = service;
    }
}
