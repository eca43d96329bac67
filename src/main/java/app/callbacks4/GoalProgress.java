/*
 * Holds a ritual's goal outcome as a RitualSummary: getName, isFinished and isSkipped return
 * goalName, hasGoalProgress and isGoalCompleted. equals compares against any RitualSummary through
 * those three getters. hashCode mixes the same three fields, so two equal GoalProgress objects
 * hash alike.
 */
package app.callbacks4;

import app.camera.impl.ToStringHelper;

public final class GoalProgress extends LorviTroPresenterImpl.RitualSummary {

    public final boolean hasGoalProgress;
    public final boolean isGoalCompleted;
    public final String goalName;

    public GoalProgress(boolean hasGoalProgress, boolean isGoalCompleted, String goalName) {
        this.hasGoalProgress = hasGoalProgress;
        this.isGoalCompleted = isGoalCompleted;
        this.goalName = goalName;
    }

    @Override
    public final String getName() {
        return goalName;
    }

    @Override
    public final boolean isFinished() {
        return hasGoalProgress;
    }

    @Override
    public final boolean isSkipped() {
        return isGoalCompleted;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The other object is read through its getters, so a different RitualSummary subtype
        // holding the same three values counts as equal.
        if (object instanceof LorviTroPresenterImpl.RitualSummary) {
            LorviTroPresenterImpl.RitualSummary that = (LorviTroPresenterImpl.RitualSummary) object;
            return (this.hasGoalProgress == that.isFinished())
                    && (this.isGoalCompleted == that.isSkipped())
                    && ((this.goalName == null) ? (that.getName() == null) : this.goalName.equals(that.getName()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; booleans use
        // 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        h *= 1000003;
        h ^= hasGoalProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= isGoalCompleted ? 1231 : 1237;
        h *= 1000003;
        // A null name contributes 0, matching the null check in equals.
        h ^= (goalName == null) ? 0 : goalName.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Builds text such as GoalProgress{hasGoalProgress=true, isGoalCompleted=false,
        // goalName=...}, with the name and closing brace passed to ToStringHelper.build to finish
        // it.
        return ToStringHelper.build(new StringBuilder("GoalProgress{hasGoalProgress=")
                .append(hasGoalProgress)
                .append(", isGoalCompleted=")
                .append(isGoalCompleted)
                .append(", goalName="), goalName, "}");
    }
}
