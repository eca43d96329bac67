/*
 * Runs after the habit-processing task completes. It queues RitualCompletedAction on the view,
 * then continues the ritual through presenter.completeRitualStep. It reads eventTypeCapture and
 * flagCapture directly, so both must hold their values by the time continueWith runs. The other
 * captures are handed unchanged to the view action.
 */
package app.callbacks4;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

public final class RitualStateChangeTask implements Continuation2 {
    public final LorviTroPresenterImpl presenter;
    public final Capture skillGoalCapture;
    public final Capture goalStateCapture;
    public final Capture flagCapture;
    public final Capture eventTypeCapture;
    /**
     * The raw habit event goes to the view action; the ritual step receives the captured event
     * instead.
     */
    public final HabitEventType eventType;
    public final UserHabit userHabit;
    public final long startMillis;
    public final Capture isCompletedCapture;

    public RitualStateChangeTask(LorviTroPresenterImpl presenter, UserHabit userHabit, HabitEventType eventType, long startMillis, Capture isCompletedCapture, Capture goalStateCapture, Capture skillGoalCapture, Capture eventTypeCapture, Capture flagCapture) {
        this.presenter = presenter;
        this.userHabit = userHabit;
        this.eventType = eventType;
        this.startMillis = startMillis;
        this.isCompletedCapture = isCompletedCapture;
        this.goalStateCapture = goalStateCapture;
        this.skillGoalCapture = skillGoalCapture;
        this.eventTypeCapture = eventTypeCapture;
        this.flagCapture = flagCapture;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        // The view action gets the same Capture objects, not copies of their values.
        this.presenter.withView(new RitualCompletedAction(this.presenter, this.userHabit, this.eventType, this.startMillis, this.isCompletedCapture, this.goalStateCapture, this.skillGoalCapture));
        // The captured event (the habit event, or a ritual-level event at the last habit) drives
        // the next step, and its result becomes this continuation's result.
        return this.presenter.completeRitualStep((HabitEventType) this.eventTypeCapture.getValue(), (Boolean) this.flagCapture.getValue());
    }
}
