/*
 * Applies a loaded editorial to the screen view. The view is cast to EditorialView, the collection
 * is rendered, and the presenter's loadTimer is stopped under a name picked by variant: 0 means a
 * reload, and any other value means the initial load.
 */
package app.editorial2;

import app.editorial3.LoadedEditorial;

import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class EditorialCollectionLoadCallback implements BasePresenter.ViewAction<ScreenNamed> {
    public final EditorialScreenPresenter presenter;
    public final LoadedEditorial collection;
    public final int variant;

    public EditorialCollectionLoadCallback(EditorialScreenPresenter presenter, LoadedEditorial collection, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.collection = collection;
    }

    @Override
    public final void accept2(ScreenNamed view) {

        switch (this.variant) {
            case 0:
                // The view must be an EditorialView, or the cast throws ClassCastException.
                EditorialView editorialView0 = (EditorialView) view;
                editorialView0.renderCard(collection);
                presenter.loadTimer.stop("editorial_reload_time");
                break;
            case 1:
            default:
                EditorialView editorialView = (EditorialView) view;
                editorialView.renderCard(collection);
                if(collection.tabMode == EditorialConfig.TabMode.SCROLL){
                    editorialView.hideProgress();
                }else{
                    // Outside SCROLL mode the first tab's title is read, so the collection must
                    // hold at least one tab there.
                    editorialView.showSnackbar(collection.tabs.get(0).title);
                }
                presenter.loadTimer.stop("editorial_initial_load_time");
        }
    }
}
