package co.sylavik.app.data.source.remote.livechallenges;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.HostedSolneZoConfigJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteSolneZoConfigCollectionJson;

/**
 * The live challenges' backend calls over the app's BackendClient (liveChallenges/...): the list of
 * the hosted ones, one by its id, and a new hosted one (the backend answers the created challenge,
 * whose id names its feed). Blocking; livechallengeconfig.SolneZoConfigSource runs them in the
 * background.
 */
public class SolneZoConfigService {
    public final BackendClient client;

    public SolneZoConfigService(BackendClient client) {
        this.client = client;
    }

    public RemoteSolneZoConfigCollectionJson getChallenges() throws ApiException {
        return client.get("liveChallenges", RemoteSolneZoConfigCollectionJson.class);
    }

    public RemoteManualSolneZoConfigJson getChallenge(String challengeId) throws ApiException {
        return client.get("liveChallenges/" + challengeId, RemoteManualSolneZoConfigJson.class);
    }

    public RemoteManualSolneZoConfigJson createChallenge(HostedSolneZoConfigJson configJson) throws ApiException {
        return client.post("liveChallenges", configJson, RemoteManualSolneZoConfigJson.class);
    }
}
