package app.skill3;

import app.program.ProgramView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Merged training-screen callbacks; kind selects the case. Kind 4 (ProgramPresenterImpl, a program
 * download that failed) shows the program view's empty state. The view actions of kind 2
 * (NavigationTabsPresenter, training tab), the tab list mapping of kind 3 (TabsProviderImpl) and
 * the failure handler of kind 5 (DailyCoachingPresenterImpl) are not shown by their callers and
 * throw.
 */
public final class TrainingAction implements BasePresenter.ViewAction {
    public final int kind;

    public TrainingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 4:
                ((ProgramView) view).showEmpty();
                return;
            default:
                throw new UnsupportedOperationException("TrainingAction kind " + this.kind);
        }
    }
}
