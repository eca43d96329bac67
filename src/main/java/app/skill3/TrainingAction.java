package app.skill3;

import app.functional.ThrowingFunction;
import co.sylavik.shared.Ln;
import app.program.ProgramView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Merged training-screen callbacks; kind selects the case. Kind 4 (ProgramPresenterImpl, a program
 * download that failed) shows the program view's empty state. Kind 3 maps TabsProviderImpl's
 * resolved tab list to a list of its own (the step before hands the captured list, edited in
 * place, or the fixed-size default tabs). Kind 2 (NavigationTabsPresenter, training tab) shows the
 * tabs view's loading. Kind 5 is DailyCoachingPresenterImpl's
 * failure handler for the daily coaching congrat script: it logs the error, and no screen comes of it.
 */
public final class TrainingAction implements BasePresenter.ViewAction, ThrowingFunction {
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
            case 2:
                // The TRAINING tab's action (NavigationTabsPresenter.onTabAction): the tabs view
                // shows its loading, which the main screen's tabs do not draw.
                ((tabs.TabsView) view).showLoading();
                return;
            default:
                throw new UnsupportedOperationException("TrainingAction kind " + this.kind);
        }
    }

    @Override
    public final Object apply3(Object tabs) {
        if (this.kind == 3) {
            return new java.util.ArrayList<>((java.util.List) tabs);
        }
        if (this.kind == 5) {
            Ln.e("DailyCoachingContentManager", (Throwable) tabs, "Cannot build the daily coaching congrat screen");
            return null;
        }
        throw new UnsupportedOperationException("TrainingAction kind " + this.kind);
    }
}
