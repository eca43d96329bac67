/*
 * Base for presenters driving a CoachingView; subclasses supply loadData.
 */
package presenter2;

public abstract class AbstractCoachingPresenter extends presenter.BasePresenter<CoachingView> {
    public abstract void loadData();
}
