/*
 * Presenter base for a TagsView whose one duty is loading every tag.
 */
package app.circles.create;

import presenter.BasePresenter;

public abstract class BaseTagsPresenter extends BasePresenter<TagsView> {

    public abstract void loadAll();
}
