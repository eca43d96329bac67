package today;

import co.sylavik.shared.data.Ritual;

import java.util.concurrent.Callable;

import app.today2.TodayView;

/**
 * Calls run on the UI thread, picked by kind. Kind 0 shows the undo hint for the ritual that was
 * deleted last.
 */
public final class UndoHintCall implements Callable<Void> {
    public final int kind;
    public final TodayPresenter presenter;
    public final Object value;

    public UndoHintCall(int kind, TodayPresenter presenter, Object value) {
        this.kind = kind;
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public final Void call() {
        switch (kind) {
            case 0: {
                String ritualName = ((Ritual) value).getName();
                presenter.withView(view -> ((TodayView) view).showRitualDeleteUndo(ritualName));
                return null;
            }
            default:
                throw new IllegalStateException("Unknown UndoHintCall kind " + kind);
        }
    }
}
