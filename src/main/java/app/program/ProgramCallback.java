/*
 * Callback tied to the program presenter with two roles. As a view action it shows the presenter's
 * current program as a summary, and as a result consumer it posts a SwitchActionWrapper to the
 * view.
 */
package app.program;

import app.coaching.presenter.SwitchActionWrapper;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.programmodel.ProgramModel;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ProgramCallback implements Callback, BasePresenter.ViewAction {
    public final ProgramPresenterImpl presenter;

    @Override
    public final void accept2(ScreenNamed view) {
        ProgramView view2 = (ProgramView)view;
        // Shows whatever ProgramLoadTask last stored in presenter.program.
        ProgramModel model = presenter.program;
        view2.showSummary(model);
    }

    @Override
    public final void accept(Object o) {
        GarviDexModel result = (GarviDexModel)o;
        BasePresenter presenter = this.presenter;
        presenter.withView(new SwitchActionWrapper(presenter, 17));
    }

    public ProgramCallback(ProgramPresenterImpl presenter) {
        this.presenter = presenter;
    }

}
