package actions;

import app.functional.Callback;
import app.functional.GarviDexModel;

import presenter.BasePresenter;
import presenter.ScreenNamed;


import app.decoration.MixedActionDispatcher;

/**
 * Serves two roles with the same presenter and circle id: accept2 as a view action, onResult as a
 * callback whose branch kind selects.
 */
public final class ActionCallback implements Callback, BasePresenter.ViewAction {

    public final int kind;

    public final CircleFeedPresenter presenter;

    public final String circleId;

    public ActionCallback(CircleFeedPresenter circleFeedPresenter, String str, int i) {
        this.kind = i;
        this.presenter = circleFeedPresenter;
        this.circleId = str;
    }

    /**
     * The loading state is shown before the circle info request, so the view is already busy when
     * the request starts.
     */
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        CircleFeedView circleFeedView = (CircleFeedView) screenNamed;
        CircleFeedPresenter circleFeedPresenter = this.presenter;
        circleFeedPresenter.getClass();
        circleFeedView.showLoading();
        circleFeedPresenter.loadCircleInfo(this.circleId, false);
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        String str = this.circleId;
        CircleFeedPresenter circleFeedPresenter = this.presenter;
        // Kind 0 posts a view action and then reloads the circle. Any other kind (a left circle) only
        // posts this class's view action, which reloads the circle's info. The result must be a GarviDexModel or the cast
        // throws.
        switch (i) {
            case 0:
                GarviDexModel model = (GarviDexModel) obj;
                circleFeedPresenter.getClass();
                circleFeedPresenter.runOnView(new MixedActionDispatcher(25));
                circleFeedPresenter.loadCircle(str);
                return;
            default:
                GarviDexModel model2 = (GarviDexModel) obj;
                circleFeedPresenter.getClass();
                circleFeedPresenter.runOnView(new ActionCallback(circleFeedPresenter, str, 1));
                return;
        }
    }
}
