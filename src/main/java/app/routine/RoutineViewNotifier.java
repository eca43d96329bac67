/*
 * View action that pushes the presenter's alarm list and pending flag to RoutineView through
 * onItemsChanged. Both branches make the same call, so indexes 1, 14 and 17 behave alike. The
 * fields are read when the action runs, not when it is built.
 */
package app.routine;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class RoutineViewNotifier implements BasePresenter.ViewAction {

    public final int index;

    public final RoutinePresenter presenter;

    public RoutineViewNotifier(RoutinePresenter routinePresenter, int index) {
        this.index = index;
        this.presenter = routinePresenter;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int index = this.index;
        RoutinePresenter routinePresenter = this.presenter;
        switch (index) {
            case 0:
                ((RoutineView) screenNamed).onItemsChanged(routinePresenter.entries, routinePresenter.hasPending);
                return;
            default:
                ((RoutineView) screenNamed).onItemsChanged(routinePresenter.entries, routinePresenter.hasPending);
                return;
        }
    }
}
