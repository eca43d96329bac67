package updates;

import app.coaching.presenter.CoachingView;
import app.mvi2.Reducer;
import app.zentetor.ZenteTorState;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Updates handed to an MVI container's updateState or to a presenter's withView; kind picks the
 * branch and first, second and third are that branch's captured values.
 */
public final class StateUpdate implements Reducer, BasePresenter.ViewAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StateUpdate(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object reduce2(Object state) {
        switch (this.kind) {
            case 15: {
                // dispatch.CallbackDispatcher.apply2 (first is the ZenteTorStore): the paged
                // content takes the full-screen theme colour and background video.
                ZenteTorState.Builder builder = ((ZenteTorState) state).toBuilder();
                builder.fullScreenThemeColor = (String) this.second;
                builder.fullScreenBackgroundVideoUrl = (String) this.third;
                return builder.build();
            }
            default:
                throw new IllegalStateException("Unknown state update " + this.kind);
        }
    }

    @Override
    public void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 23:
                // dispatch.CallbackDispatcher 25: once the habit reminder is scheduled, the view
                // shows the habit of its ritual.
                ((CoachingView) view).showHabit((Ritual) this.second, (Habit) this.third);
                return;
            default:
                throw new IllegalStateException("Unknown view update " + this.kind);
        }
    }
}
