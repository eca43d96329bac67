/*
 * A Callable whose kind picks the job. Kind 0 sends EntryViewAction kind 3 for the stored id to
 * the view and returns null. Any other kind loads the entries tagged with the id from the
 * criterion DAO, caches them, and returns them.
 */
package coaching2;

import co.sylavik.shared.data.GarviDexEntry;
import entries.EntryViewAction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesEntriesLoader implements Callable {
    public final int kind;
    public final GarviDexPresenter presenter;
    public final String seriesId;

    public SeriesEntriesLoader(GarviDexPresenter garviDexPresenter, String seriesId, int kind) {
        this.kind = kind;
        this.presenter = garviDexPresenter;
        this.seriesId = seriesId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        String seriesId = this.seriesId;
        GarviDexPresenter garviDexPresenter = this.presenter;
        switch (kind) {
            // openSeriesEntry uses kind 0 for a locked row, so there the stored id is an entry id.
            case 0:
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new EntryViewAction(seriesId, 3));
                return null;
            default:
                ArrayList<GarviDexEntry> entries = garviDexPresenter.contentRepository.getCriterionDao().findByTag(seriesId);
                // Storing the list before returning it lets later getEntriesForSeries calls skip
                // the DAO; a repeat load for the same id replaces the earlier list.
                garviDexPresenter.entriesBySeriesId.put(seriesId, entries);
                return entries;
        }
    }
}
