/*
 * Adapts the live-challenge config service to SolneZoRemoteSource. Each of the three methods hands
 * one service call to Task2.callInBackground and returns that task, so callers get the fetched or
 * created config from the task instead of from the method.
 */
package livechallengeconfig;

import app.task.Task2;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.HostedSolneZoConfigJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteSolneZoConfigCollectionJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.SolneZoRemoteSource;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps. The live
 * challenges' remote source (SolneZoRemoteSource): each call of its backend service runs in the
 * background.
 */
public class SolneZoConfigSource implements SolneZoRemoteSource {
    public final co.sylavik.app.data.source.remote.livechallenges.SolneZoConfigService service;

    public SolneZoConfigSource(co.sylavik.app.data.source.remote.livechallenges.SolneZoConfigService service) {
        this.service = service;
    }

    @Override
    public Task2<RemoteSolneZoConfigCollectionJson> fetchChallengeCollection() {
        // The method reference binds service when the task is created; getChallenges itself is
        // invoked by the task.
        return Task2.callInBackground(service::getChallenges);
    }

    @Override
    public Task2<RemoteManualSolneZoConfigJson> fetchChallenge(String challengeId) {
        // The lambda captures challengeId, so the task asks for the id passed to this method.
        return Task2.callInBackground(() -> service.getChallenge(challengeId));
    }

    @Override
    public Task2<RemoteManualSolneZoConfigJson> createChallenge(HostedSolneZoConfigJson configJson) {
        // configJson is captured by reference, so the service receives this same object when the
        // task calls it.
        return Task2.callInBackground(() -> service.createChallenge(configJson));
    }
}
