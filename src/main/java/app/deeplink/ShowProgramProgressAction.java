package app.deeplink;

import app.program.ProgramView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View action of a program download's progress (ProgramErrorTask): the program view shows the
 * percentage it was given.
 */
public final class ShowProgramProgressAction implements BasePresenter.ViewAction {
    public final int progress;

    public ShowProgramProgressAction(int progress) {
        this.progress = progress;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        ((ProgramView) view).showProgress(progress);
    }
}
