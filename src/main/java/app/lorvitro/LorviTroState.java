package app.lorvitro;

import co.sylavik.shared.data.enums.HabitEventType;

/**
 * The state of playing one habit of a ritual: the habit, the user's last action on it, and what
 * the play screen shows with it. LorviTroHabitData holds the values.
 */
public abstract class LorviTroState {
    public abstract RitualContext2 getHabitItem();

    public abstract HabitEventType getUserAction();

    public abstract boolean shouldDisplaySkipSnoozeButtons();

    public abstract boolean shouldDisplayAllMmfButton();

    public abstract boolean shouldDisplayStreakView();

    public abstract boolean allowsVideoBackground();

    public abstract boolean shouldUseRandomBackground();
}
