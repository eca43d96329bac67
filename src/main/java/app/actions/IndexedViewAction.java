package app.actions;

import app.routine.RoutineView;

import presenter.BasePresenter;

/**
 * A step a presenter hands to its routine view; kind picks it. Kind 16 (content4.TaskContinuation
 * 19: the routine to edit was not found by its tag) closes the routine screen.
 */
public final class IndexedViewAction implements BasePresenter.ViewAction<RoutineView> {
    public final int kind;

    public IndexedViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(RoutineView view) {
        switch (kind) {
            case 16:
                view.close();
                return;
            default:
                throw new IllegalStateException("Unknown view action kind " + kind);
        }
    }
}
