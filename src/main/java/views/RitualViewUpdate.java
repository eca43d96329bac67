package views;

import app.routine.RoutinePresenter;
import app.routine.RoutineView;

import co.sylavik.shared.data.Ritual;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View action selected by kind. Kind 29 (app.routine.RoutineDispatchTask, after the routine's ritual
 * was saved or restored) hands the ritual to the RoutineView with the presenter's pending flag, read
 * when the action runs. A kind without a branch throws IllegalStateException.
 */
public final class RitualViewUpdate implements BasePresenter.ViewAction {
    public final int kind;
    public final Object owner;
    public final Object value;

    public RitualViewUpdate(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 29:
                ((RoutineView) view).onRoutineUpdated((Ritual) this.value, ((RoutinePresenter) this.owner).hasPending);
                return;
            default:
                throw new IllegalStateException("RitualViewUpdate: no branch for kind " + this.kind);
        }
    }
}
