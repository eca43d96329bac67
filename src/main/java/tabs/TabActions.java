package tabs;

import app.today2.TodayView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Today view actions for the home sections, picked by kind. Kind 22 (the RITUALS section selected)
 * shows all routines.
 */
public final class TabActions implements BasePresenter.ViewAction {
    public final int kind;

    public TabActions(int kind) {
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 22:
                ((TodayView) view).showAllRoutines();
                return;
            default:
                throw new IllegalStateException("Unknown TabActions kind " + kind);
        }
    }
}
