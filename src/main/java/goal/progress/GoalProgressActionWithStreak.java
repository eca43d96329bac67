/*
 * Immutable GoalProgressResult that pairs a streak count with a required GoalProgressAction, with
 * value-based equals and hashCode.
 */
package goal.progress;

import co.sylavik.shared.data.skillgoalprogress.GoalProgressAction;

public final class GoalProgressActionWithStreak extends GoalProgressPresenter.GoalProgressResult {
    public final int streak;
    public final GoalProgressAction goalProgressAction;

    public GoalProgressActionWithStreak(int streak, GoalProgressAction goalProgressAction) {
        this.streak = streak;
        // Only the action is null-checked; streak is a primitive and accepts any int, including
        // zero or negative values.
        if (goalProgressAction == null) {
            throw new NullPointerException("Null goalProgressAction");
        }
        this.goalProgressAction = goalProgressAction;
    }

    @Override
    public final GoalProgressAction getGoalProgressAction() {
        return goalProgressAction;
    }

    @Override
    public final int getStreak() {
        return streak;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any GoalProgressResult through its getters, not only this class.
        if (o instanceof GoalProgressPresenter.GoalProgressResult) {
            GoalProgressPresenter.GoalProgressResult that = (GoalProgressPresenter.GoalProgressResult) o;
            return streak == that.getStreak() && goalProgressAction.equals(that.getGoalProgressAction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((streak ^ 1000003) * 1000003) ^
        // action hash. For streak 0 the product overflows to -721379959 before the XOR.
        return (streak ^ 1000003) * 1000003 ^ goalProgressAction.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalProgressActionWithStreak{streak=" + streak + ", goalProgressAction=" + goalProgressAction + "}";
    }
}
