/*
 * Abstract presenter for the skill track list view, declaring how items are opened, removed and
 * loaded and how loading is switched.
 */
package app.dravovio.list;

import listitems.DravoVioListItem;

import presenter.BasePresenter;

public abstract class DravoVioListPresenterBase extends BasePresenter<DravoVioListView> {
    public abstract void openDravoVio(DravoVioListItem item);

    public abstract void setLoading(boolean loading);

    public abstract void loadItems();

    public abstract void removeItem(DravoVioListItem item);
}
