package dispatch;

import app.functional.Callback;
import app.task.Capture;
import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.data.GarviDex;

import coaching.SeriesEntryItem;
import coaching2.GarviDexPresenter;

/**
 * Steps of GarviDexPresenter's series chains, picked by kind.
 * Kind 6 (fetchSeries, once the series is loaded or joined): keeps the series in the capture and
 * loads the series' entries.
 * Kind 7 (onDownloadSuccess, with the downloaded entry's built item): the series' handler of a
 * finished entry (coaching2.CoachingTask 0, with the entry's capture and whether every entry is
 * downloaded) shows it on the view and auto-plays it.
 */
public final class SeriesDispatcher implements Continuation, Callback {
    public final int kind;
    public final GarviDexPresenter presenter;
    public final Capture capture;
    public final Object argument;

    public SeriesDispatcher(int kind, GarviDexPresenter presenter, Capture capture, Object argument) {
        this.kind = kind;
        this.presenter = presenter;
        this.capture = capture;
        this.argument = argument;
    }

    @Override
    public Object continueWith(Task task) {
        // Kind 6: the series, then the entries of the series with the id given.
        GarviDex series = (GarviDex) task.getResult();
        capture.setValue(series);
        return presenter.getEntriesForSeries((String) argument);
    }

    @Override
    public void accept(Object item) {
        // Kind 7: the argument is the capture of whether every entry is downloaded.
        SeriesEntryItem entryItem = (SeriesEntryItem) item;
        presenter.withView(new coaching2.CoachingTask(presenter, capture, argument, entryItem, 0));
    }
}
