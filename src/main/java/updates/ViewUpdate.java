package updates;

import app.coaching.presenter.CoachingView;
import app.task.Capture;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View updates handed to a presenter's withView; kind picks the branch and first, second and third
 * are that branch's captured values.
 */
public final class ViewUpdate implements BasePresenter.ViewAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewUpdate(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 20:
                // dispatch.CallbackDispatcher 23: the coaching habit has been added to its ritual
                // (app.coaching.presenter.RitualTaskCallable 0 set both captures), and the view
                // shows that ritual with the habit.
                ((CoachingView) view).showRitual((Ritual) ((Capture) this.second).getValue(), (Habit) ((Capture) this.third).getValue());
                return;
            default:
                throw new IllegalStateException("Unknown view update " + this.kind);
        }
    }
}
