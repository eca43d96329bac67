/*
 * Base presenter for a ScreenView whose subclasses define what starting and refreshing do.
 */
package app.presenter;

import presenter.BasePresenter;

public abstract class ScreenPresenter extends BasePresenter<ScreenView> {

    public abstract void onStart();

    public abstract void onRefresh();
}
