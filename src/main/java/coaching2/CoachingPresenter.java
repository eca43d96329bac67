/*
 * Coaching presenter in which each operation starts by looking up an entry in the background
 * through entryObservable, then chains continuations and callbacks that receive this presenter and
 * the ids. The five constructor dependencies are final, and coachingContext is the only mutable
 * state. startSeriesPlayback stores its context before starting the task. startEntry is the only
 * operation that reads from seriesRepository directly instead of using entryObservable.
 */
package coaching2;

import actions.ActionDispatcher;
import actions.ActionRouter;

import app.callback.MultiCallback;
import app.camera2.DispatchingCallback;
import app.coaching.presenter.CoachingPresenter.EntryPoint;
import app.coaching.strings.StringProvider;
import app.coaching.tracker.CoachingTracker;
import app.repository.CriterionDao;
import app.storage2.FileStorage;
import app.store.MultiTaskCallable;
import app.task.Task2;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

import config.TransformWork;

import app.download2.GarviDexDownloadManager;

import app.clicks.TaskDispatcher;

public final class CoachingPresenter extends CoachingPresenter2 {

    public final CriterionDao seriesRepository;
    public final FileStorage entryRepository;
    public final GarviDexDownloadManager downloadManager;
    public final StringProvider userRepository;
    public final CoachingTracker tracker;

    /**
     * Null until startSeriesPlayback is first called; each later call overwrites it, so playback
     * chains that overlap see the most recent context.
     */
    public CoachingContext coachingContext;

    public CoachingPresenter(CriterionDao seriesRepository,
                      FileStorage entryRepository,
                      GarviDexDownloadManager downloadManager,
                      StringProvider userRepository,
                      CoachingTracker tracker) {
        this.seriesRepository = seriesRepository;
        this.entryRepository = entryRepository;
        this.downloadManager = downloadManager;
        this.userRepository = userRepository;
        this.tracker = tracker;
    }

    @Override
    public final void openSeries(String seriesId) {
        // The found entry goes to a DispatchingCallback together with the id and the BUTTON_TAP
        // entry point.
        entryObservable(seriesId).subscribe(new DispatchingCallback(8, this, seriesId, EntryPoint.BUTTON_TAP));
    }

    @Override
    public final void showSeriesProgress(String entryId, int progress) {
        entryObservable(entryId)
                .subscribe(new EntryActionTracker(this, entryId, progress));
    }

    @Override
    public final void reloadSeries(String seriesId) {
        // EntryContentResolver continues from the looked-up entry before subscribe hands the
        // outcome to the two callbacks given here.
        entryObservable(seriesId)
                .continueWith(new EntryContentResolver(this))
                .subscribe(new MultiCallback(this, 21),
                                 new app.backup.ActionDispatcher(this, 11));
    }

    @Override
    public final void loadEntry(String entryId) {
        entryObservable(entryId).subscribe(new DispatchingCallback(6, this, entryId, EntryPoint.BUTTON_TAP));
    }

    @Override
    public final void startSeriesPlayback(String entryId, CoachingContext coachingContext, EntryPoint entryPoint, boolean forceDownload) {
        this.coachingContext = coachingContext;
        // forceDownload reaches the ActionRouter continuation. TransformWork is built with kind 2,
        // which falls into its default branch; that branch casts the arguments back to presenter,
        // entry id, entry point and context, and expects an ImmutablePair as the result.
        entryObservable(entryId)
                .continueWith(new ActionRouter(1, this, forceDownload))
                .subscribe(new TransformWork(this, entryId, entryPoint, coachingContext, 2),
                   new EntryContentResolver(this));
    }

    @Override
    public final void startEntry(String entryId) {
        // Queries seriesRepository through a TaskDispatcher on a background task, then delivers
        // the result asynchronously to ActionDispatcher or to ErrorCallback.
        Task2.callInBackground(new TaskDispatcher(4, seriesRepository, entryId))
                .subscribeAsync(new ActionDispatcher(this, 4),
                   new ErrorCallback(0));
    }

    public final Task2<GarviDexEntry> entryObservable(final String entryId) {
        // Every call starts a new background lookup through MultiTaskCallable; no result is cached
        // between calls.
        return Task2.callInBackground(new MultiTaskCallable(7, this, entryId));
    }

}
