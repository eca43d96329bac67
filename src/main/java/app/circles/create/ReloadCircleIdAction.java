/*
 * Acts as both a view action and an error callback for one presenter. TorsaBexLoadHandler type 1
 * sends it as a view action after updateCircle succeeds. onCircleCreated passes it as the failure
 * handler of its membership chain.
 */
package app.circles.create;

import app.decoration.MixedActionDispatcher;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.functional.Callback;

/**
 * dispatch shows the current circle id; onResult answers any failure with
 * MixedActionDispatcher(18).
 */
public final class ReloadCircleIdAction implements BasePresenter.ViewAction, Callback {
    public final TorsaBexPresenter presenter;

    public ReloadCircleIdAction(TorsaBexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        TorsaBexView view = (TorsaBexView) screen;
        TorsaBexPresenter presenter = this.presenter;

        // getCircleId throws IllegalStateException if no setter has stored a circle id through
        // setStep yet.
        String text = presenter.getCircleId();
        view.showCircleId(text);
    }

    @Override
    public final void accept(Object obj) {
        Exception e = (Exception) obj;
        TorsaBexPresenter presenter = this.presenter;

        presenter.withView(new MixedActionDispatcher(18));
    }
}
