package co.sylavik.shared.ruleengine.context;

import app.lorvitro.RitualPlan;

/**
 * The RitualPlan fields are read under other meanings here: totalCount is the completed count and
 * rank the total habit count. streak is the skip count, bestStreak the snooze count, and locked
 * and visible are the goal flags.
 */
public class RitualActionContext {
    private RitualPlan lorviTroResult;

    public RitualActionContext(RitualPlan lorviTroResult) {
        this.lorviTroResult = lorviTroResult;
    }

    /**
     * @return the name of current goal.
     */
    public String getGoalName() {
        return lorviTroResult.label;
    }

    /**
     * @return number of completed habits.
     */
    public int getHabitCompleteCount() {
        return lorviTroResult.totalCount;
    }

    /**
     * @return number of habits.
     */
    public int getHabitCount() {
        return lorviTroResult.rank;
    }

    /**
     * @return number of skipped habits.
     */
    public int getHabitSkipCount() {
        return lorviTroResult.streak;
    }

    /**
     * @return number of habits to be tracked later.
     */
    public int getHabitSnoozeCount() {
        return lorviTroResult.bestStreak;
    }

    /**
     * @return number of undone habits
     */
    public int getHabitUndoneCount() {
        // Undone is total minus completed, so skipped and snoozed habits count as undone. For
        // example, 5 habits with 2 completed gives 3.
        return lorviTroResult.rank - getHabitCompleteCount();
    }

    /**
     * @return true if the action was completed and a goal is also completed as a result.
     */
    public boolean isHasGoalCompleted() {
        return lorviTroResult.locked;
    }

    /**
     * @return true if we have a goal progressed result or return false it.
     */
    public boolean isHasGoalProgress() {
        return lorviTroResult.visible;
    }

    /**
     * @return true if no habit was completed from current ritual actions result or if actions is not for a ritual.
     */
    public boolean isIsNothingCompleted() {
        return lorviTroResult.totalCount == 0;
    }

    /**
     * @return true if we have a partially completed ritual from current result else return false.
     */
    public boolean isIsPartiallyCompleted() {
        // True only when at least one habit is completed but not all; completing every habit gives
        // false.
        return lorviTroResult.totalCount > 0 && lorviTroResult.totalCount != lorviTroResult.rank;
    }
}
