/*
 * Builds a display item for one series entry when called. Its status comes from a flag or from the
 * presenter's download manager, and its length is the entry's duration turned into rounded
 * minutes.
 */
package coaching2;

import java.util.concurrent.Callable;

import co.sylavik.shared.data.GarviDexEntry;
import coaching.SeriesEntryItem;

public final class SeriesItemFactory implements Callable {

    public final GarviDexPresenter series;
    public final boolean forced;
    public final GarviDexEntry progress;
    public final Integer day;

    /**
     * The boolean forces status 3 whatever the download state, and the day may be null.
     */
    public SeriesItemFactory(GarviDexPresenter presenter, boolean necessary, GarviDexEntry entry, Integer trailerDay) {
        this.series = presenter;
        this.forced = necessary;
        this.progress = entry;
        this.day = trailerDay;
    }

    @Override
    public final Object call() {
        int status;
        Integer trailerDay = this.day;
        GarviDexPresenter presenter = this.series;
        boolean completed = this.forced;
        GarviDexEntry entrys = this.progress;

        // Status is 3 when the flag is set. Otherwise it is 2 if the manager reports the entry
        // downloaded and 1 if not.
        if (completed) {
            presenter.getClass();
            status = 3;
        } else {
            status = presenter.coachingManager.isDownloaded(entrys) ? 2 : 1;
        }

        // Duration is divided by 60, rounded to nearest and raised to at least 1. For example, 90
        // gives 1.5, which rounds to 2; 20 gives 0.33, which rounds to 0 and is raised to 1.
        return SeriesEntryItem.create(entrys.getUid(), entrys.getSubtitle(), Math.max(1, Math.round((float)entrys.getDuration().longValue() / 60)), status, trailerDay, entrys.getMediaType(), entrys.getImageAsset());
    }

}
