package views;

import co.sylavik.shared.data.Ritual;

import app.today2.TodayView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View actions about a ritual, picked by kind. Kind 4 (app.today2.TodayCallable 0, the ritual
 * deleted last) offers the Today view's undo of that deletion under the ritual's name.
 */
public final class RitualViewAction implements BasePresenter.ViewAction {
    public final Object item;
    public final int kind;

    public RitualViewAction(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 4:
                ((TodayView) view).showRitualDeleteUndo(((Ritual) item).getName());
                return;
            default:
                throw new IllegalStateException("Unknown RitualViewAction kind " + kind);
        }
    }
}
