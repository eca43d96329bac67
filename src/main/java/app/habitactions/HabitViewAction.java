package app.habitactions;

import app.home.RitualCongratView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action chosen by kind. 14 (app.dispatch6.TaskDispatcher, the congrat screen's content
 * sync failed): the screen stops its loading state, with no next ritual to show.
 */
public final class HabitViewAction implements BasePresenter.ViewAction {
    public final int kind;

    public HabitViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 14:
                ((RitualCongratView) view).hideLoading();
                return;
            default:
                throw new IllegalStateException("Unknown view action " + kind);
        }
    }
}
