package coaching2;

import app.predicates.DownloadPredicate;
import app.task.Capture;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;

import coaching.GarviDexDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * fetchSeries' last step, on the series' entries: records whether every entry is downloaded and
 * the series' details (its id and title, from the series SeriesDispatcher 6 kept), and builds the
 * entries' rows in their order. config.TransformWork 1 shows the rows with these values.
 */
public final class SeriesLoadContinuation implements Continuation {
    public final GarviDexPresenter presenter;
    public final Capture downloaded;
    public final Capture series;
    public final Capture details;
    public final String seriesId;
    public final int kind;

    public SeriesLoadContinuation(GarviDexPresenter presenter, Capture downloaded, Capture series,
                                  Capture details, String seriesId, int kind) {
        this.presenter = presenter;
        this.downloaded = downloaded;
        this.series = series;
        this.details = details;
        this.seriesId = seriesId;
        this.kind = kind;
    }

    @Override
    public Object continueWith(Task task) {
        List<GarviDexEntry> entries = (List<GarviDexEntry>) task.getResult();
        downloaded.setValue(entries.stream().allMatch(new DownloadPredicate(presenter.coachingManager, 10)));
        GarviDex garviDex = (GarviDex) series.getValue();
        details.setValue(new GarviDexDetails(seriesId, garviDex.getTitle()));
        List<Task2> items = new ArrayList<>();
        for (GarviDexEntry entry : entries) {
            items.add(presenter.buildEntryItem(entry, null, false));
        }
        return Task2.whenAllResult((List) items);
    }
}
