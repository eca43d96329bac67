/*
 * Presenter base for CommunityView that adds empty-state and hide-loading hooks.
 */
package app.community;

import presenter.BasePresenter;

public abstract class CommunityPresenter extends BasePresenter<CommunityView> {

    abstract public void showEmptyState(String message);

    public abstract void hideLoading();

}
