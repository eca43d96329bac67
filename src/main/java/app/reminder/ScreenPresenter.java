/*
 * Base for presenters bound to a ScreenView; each subclass decides what refresh does.
 */
package app.reminder;

import presenter.BasePresenter;

public abstract class ScreenPresenter extends BasePresenter<ScreenView> {

    public abstract void refresh();

}
