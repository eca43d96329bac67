/*
 * Applies a loaded series to the coaching screen in a fixed order. It sets status indicators,
 * stores the items on the presenter, and shows the header and the hidden or empty state. It then
 * shows the entries and finally, depending on presenter flags and the first item, may dismiss a
 * dialog and run that item's action.
 */
package coaching2;

import coaching.SeriesEntryItem;
import coaching.GarviDexDetails;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;

public final class SeriesViewUpdater implements BasePresenter.ViewAction {

    public final GarviDexPresenter series;
    /**
     * When true, retry is shown on top of the other state.
     */
    public final boolean refresh;
    public final boolean isActive;
    public final List items;
    public final GarviDexDetails header;

    public SeriesViewUpdater(GarviDexPresenter presenter, boolean refresh, boolean isActive, List items, GarviDexDetails header) {
        this.series = presenter;
        this.refresh = refresh;
        this.isActive = isActive;
        this.items = items;
        this.header = header;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        CoachingView coachingView = (CoachingView)view;
        GarviDexPresenter presenter = this.series;
        presenter.getClass();

        // refresh only adds the retry indicator, while isActive chooses between the progress and
        // offline indicators.
        if (this.refresh) {
            coachingView.showRetry();
        }
        if (this.isActive) {
            coachingView.showProgress();
        } else {
            coachingView.showOffline();
        }
        // The items are stored on the presenter before the view receives them.
        presenter.seriesItems = items;
        coachingView.showSeriesDetails(header);
        if (presenter.resumeOnStart) {
            coachingView.hideContent();
        } else {
            coachingView.showEmpty();
        }
        coachingView.showEntries(items);
        // The dialog is dismissed only outside fullscreen, when the list is non-empty and the
        // first item has a trailer day.
        if (!presenter.fullscreen && items.size() > 0 && ((SeriesEntryItem) items.get(0)).getTrailerDay() != null) {
            coachingView.dismissDialog();
        }
        // With showHidden set, the first item's action runs right after the entries are shown. An
        // empty list skips it.
        if (presenter.showHidden && items.size() > 0) {
            presenter.executeEntryAction(((SeriesEntryItem) items.get(0)).getUid());
        }
    }
}
