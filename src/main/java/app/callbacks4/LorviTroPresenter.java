/*
 * Declares what a ritual screen asks of its presenter: loading, starting, completing, snoozing,
 * skipping and finishing a ritual, plus the state those steps rely on. Saving progress, updating
 * state and loading return Task2 values, so callers can chain continuations on them.
 */
package app.callbacks4;

import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import presenter.BasePresenter;
import app.lorvitro.RitualContext2;
import app.task.Task2;

/**
 * Presenter contract for playing a ritual step by step against a LorviTroView.
 */
public abstract class LorviTroPresenter extends BasePresenter<LorviTroView> {

    /**
     * The habit event is passed with how long the habit took to complete.
     */
    public abstract Task2<Void> saveRitualProgress(HabitEventType habitEventType, long habitCompleteDuration);

    public abstract Task2<Void> updateRitualState(LorviTroState ritualState);

    /**
     * Sets whether the presenter waits for a completion before moving on.
     */
    public abstract void setWaitingForCompletion(boolean waitingForCompletion);

    public abstract void setRitualItem(RitualContext2 ritualContext2);

    public abstract void startRitual();

    public abstract void completeRitual();

    public abstract void snoozeRitual();

    public abstract void skipRitual();

    public abstract void showRitualItem(RitualContext2 ritualContext2);

    public abstract void setStartTime(long startTime);

    public abstract void setRitualId(String ritualId);

    public abstract void setRitualState(LorviTroState ritualState, boolean isPlanning);

    public abstract Task2<Void> loadRitual();

    public abstract void finishRitual();

    public abstract void setProgressPosition(int progressPosition);

    /**
     * Meant for when the screen no longer needs the presenter.
     */
    public abstract void release();

    public abstract boolean isRitualInProgress();
}
