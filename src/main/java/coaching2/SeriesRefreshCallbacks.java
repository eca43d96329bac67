/*
 * Handles a refresh of the series entries. apply3 starts a video cache task for the current series
 * and passes the entry list through unchanged. accept reports a failure by posting a view action
 * chosen by mode.
 */
package coaching2;

import java.util.List;

import app.circles.create.CirclePresenterActions;
import app.dispatch6.DispatchingCallback;
import app.download2.GarviDexDownloadManager;
import app.feed.createpost.TaskCallable;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.task.Task2;
import app.dorvoza.PresenterCallback;

public final class SeriesRefreshCallbacks implements Callback, ThrowingFunction {

    public final int mode;
    public final GarviDexPresenter series;

    public SeriesRefreshCallbacks(GarviDexPresenter presenter, int mode) {
        this.mode = mode;
        this.series = presenter;
    }

    @Override
    public final void accept(Object c) {
        // Both branches ignore the exception's details and differ only in which view action they
        // post.
        switch (this.mode) {
            case 0:
                Exception exception = (Exception)c;
                series.getClass();
                series.withView(new CirclePresenterActions(9));
                break;
            default:
                Exception e = (Exception)c;
                GarviDexPresenter presenter = this.series;
                presenter.getClass();
                presenter.withView(new PresenterCallback(9));
        }
    }

    @Override
    public final Object apply3(Object _entries) {
        List entries = (List)_entries;
        GarviDexPresenter presenter = this.series;

        String seriesUid = presenter.seriesId;
        GarviDexDownloadManager garviDexDownloadManager = presenter.coachingManager;
        garviDexDownloadManager.getClass();

        // The cache task is built from the download manager and the presenter's series uid. The
        // peek callback receives the same entries to pair with that task's result.
        TaskCallable task = new TaskCallable(12, garviDexDownloadManager, seriesUid);
        Task2 entryVideosCache = Task2.call(task);
        entryVideosCache.peek(new DispatchingCallback(21, garviDexDownloadManager, entries));
        // The incoming list is returned as is. The cache task's result does not become part of
        // this function's result.
        return entries;
    }

}
