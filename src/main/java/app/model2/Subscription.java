package app.model2;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;

import challengemodel.ChallengeInfo;

public class Subscription {

    /**
     * Shared placeholder whose fields are all null and whose getters throw. Detect it by comparing
     * references rather than by reading it.
     */
    public static final Subscription BLANK = new Subscription(null, null, null) {
        @Override
        public Dravovio getProgress() {
            throw new IllegalStateException("BLANK instance should not be read");
        }

        @Override
        public ChallengeInfo getDetails() {
            throw new IllegalStateException("BLANK instance should not be read");
        }

        @Override
        public SkillGoal getGoal() {
            throw new IllegalStateException("BLANK instance should not be read");
        }
    };

    public final Dravovio progress;

    public final SkillGoal goal;

    public final ChallengeInfo details;

    public Subscription(
            Dravovio progress,
            SkillGoal goal,
            ChallengeInfo details) {
        this.progress = progress;
        this.goal = goal;
        this.details = details;
    }

    public Dravovio getProgress() {
        return progress;
    }

    public ChallengeInfo getDetails() {
        return details;
    }

    public SkillGoal getGoal() {
        return goal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an anonymous subclass such as BLANK never equals a plain
        // Subscription.
        if (o == null || getClass() != o.getClass()) return false;
        Subscription that = (Subscription) o;
        // Reads the fields directly, not the getters. All three must be non-null on this object.
        return progress.equals(that.progress)
                && goal.equals(that.goal)
                && details.equals(that.details);
    }

    @Override
    public final int hashCode() {
        int result = progress.hashCode();
        result = 31 * result + goal.hashCode();
        result = 31 * result + details.hashCode();
        return result;
    }
}
