/*
 * Remote calls for challenges: fetch the whole collection, fetch one by id, or create one from a
 * hosted config, each result wrapped in a Task2.
 */
package co.sylavik.shared.feature.sync.content.entities.solnezo.data;

import app.task.Task2;

public interface SolneZoRemoteSource {

    Task2<RemoteSolneZoConfigCollectionJson> fetchChallengeCollection();

    Task2<RemoteManualSolneZoConfigJson> fetchChallenge(String challengeId);

    Task2<RemoteManualSolneZoConfigJson> createChallenge(HostedSolneZoConfigJson configJson);
}
