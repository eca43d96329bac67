package app.coaching.series;

import coaching.SeriesEntryItem;

import presenter.ScreenNamed;

/** The coaching series screen as its presenters drive it. */
public interface GarviDexView extends ScreenNamed {
    void navigateToSeries(String seriesId);

    void showEntry(SeriesEntryItem entry);
}
