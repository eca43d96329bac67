package app.shared;

import app.dravovio.list.DravoVioListView;
import app.dravovio.list2.DravoVioListFragment;
import listitems.DravoVioListItem;
import presenter.BasePresenter;

/**
 * View action on one list item. Kind 18 opens the skill track of the item (app.today2.ActionDispatcher 13)
 * through the list presenter's openDravoVio: the download's progress, then the track (a failed
 * download shows showDravoVio's retry dialog).
 */
public final class IndexedViewAction implements BasePresenter.ViewAction<DravoVioListView> {
    public final Object item;
    public final int kind;

    public IndexedViewAction(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void accept2(DravoVioListView view) {
        switch (kind) {
            case 18:
                ((DravoVioListFragment) view).presenter.openDravoVio((DravoVioListItem) item);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
