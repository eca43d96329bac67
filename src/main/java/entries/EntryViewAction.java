package entries;

import coaching2.CoachingView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A coaching screen step about one series entry the user may not open yet, picked by kind.
 * Kind 2 (GarviDexPresenter.deleteSeries for a user without premium): the subscribe offer shows.
 * Kind 3 (SeriesEntriesLoader 0, the entry's row is locked): the unlock dialog shows.
 * Kind 5 (GarviDexPresenter.executeEntryAction for a user without premium): the subscribe offer
 * shows, as for kind 2.
 */
public final class EntryViewAction implements BasePresenter.ViewAction {
    public final String entryId;
    public final int kind;

    public EntryViewAction(String entryId, int kind) {
        this.entryId = entryId;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        CoachingView view = (CoachingView) screenNamed;
        switch (kind) {
            case 2:
            case 5:
                view.showSubscribe();
                return;
            case 3:
                view.showUnlockDialog();
                return;
            default:
                throw new IllegalStateException("EntryViewAction: no step for kind " + kind);
        }
    }
}
