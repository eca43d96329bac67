package app.scheduler;

import app.solnezo.ManualSolneZoRepository;
import app.sync.SyncMode;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;

import feedid.FeedIdFactory;

import livefeed.LiveFeed;

/**
 * The step after a hosted challenge is created on the backend (AlnoTraPresenter.showChallengeRitual,
 * kind 19): the created config is stored in the hand-set challenges' table, as a fetched one is
 * (ManualSolneZoRepository.fetchSolneZo), and its live feed is handed on.
 */
public final class SyncConfigContinuation implements Continuation2<RemoteManualSolneZoConfigJson, LiveFeed> {
    public final ManualSolneZoRepository repository;
    public final int kind;

    public SyncConfigContinuation(ManualSolneZoRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final LiveFeed continueWith(Task2<RemoteManualSolneZoConfigJson> task) {
        RemoteManualSolneZoConfigJson created = task.getResult();
        repository.dataStore.update(created, SyncMode.FORCE_UPDATE, null);
        return FeedIdFactory.create(created.getFeedId());
    }
}
