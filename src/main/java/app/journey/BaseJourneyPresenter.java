/*
 * Presenter base for journey screens; subclasses must implement loading journey progress.
 */
package app.journey;

import presenter.BasePresenter;

public abstract class BaseJourneyPresenter extends BasePresenter<JourneyView> {

    public abstract void loadJourneyProgress();
}
