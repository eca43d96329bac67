/*
 * Holds the data for a scene that shows a streak count against a goal, with a title and subtitle.
 * Two nested builders gather fields and call the six-argument constructor: StreakProgressBuilder
 * sets streak and goal separately, while StreakGoalBuilder uses its streak for both. validate
 * requires title and subtitle. resolve returns a copy whose title and subtitle have been run
 * through a TextFormatter. equals and hashCode combine the superclass result with the four fields
 * declared here.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import util.Preconditions;

import co.sylavik.shared.Ln;

import java.util.Objects;

import text.TextFormatter;

public class StreakScene extends SceneWithSelfDeterminingDuration {

    /**
     * Used to define a Streak Scene.
     * <p>
     * Required fields:
     * <ul>
     * <li>withTitle</li>
     * <li>withSubtitle</li>
     * </ul>
     */
    public static final class StreakProgressBuilder {
        private String identifier;
        private String title;
        private String subtitle;
        private int streak;
        private int streakGoal;
        /**
         * showContinue defaults to true, so it stays on unless withShowContinue(false) is called;
         * streak and streakGoal default to 0.
         */
        private boolean showContinue = true;

        public StreakScene build() {
            return new StreakScene(identifier, title, subtitle, streak, streakGoal, showContinue);
        }

        @Deprecated
        public StreakProgressBuilder withDuration(int durationInSeconds) {
            // The duration argument is dropped, and nothing is stored. Apart from handing a
            // message and TAG to Ln.w, the builder is returned unchanged.
            Ln.w(TAG, "Duration is not applicable for scene.");
            return this;
        }

        public StreakProgressBuilder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public StreakProgressBuilder withShowContinue(boolean showContinue) {
            this.showContinue = showContinue;
            return this;
        }

        public StreakProgressBuilder withStreak(int streak) {
            this.streak = streak;
            return this;
        }

        public StreakProgressBuilder withStreakGoal(int streakGoal) {
            this.streakGoal = streakGoal;
            return this;
        }

        public StreakProgressBuilder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public StreakProgressBuilder withTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Used to define a Streak Goal Scene.
     * <p>
     * Required fields:
     * <ul>
     * <li>withTitle</li>
     * <li>withSubtitle</li>
     * </ul>
     * Note: the streak goal is set to the value given to withStreak.
     */
    public static final class StreakGoalBuilder {
        private String identifier;
        private String title;
        private String subtitle;
        private int streak;
        private boolean showContinue = true;

        public StreakScene build() {
            // Passing streak twice makes the goal always equal the current streak; for example,
            // withStreak(7) gives getStreak() 7 and getMaxStreak() 7.
            return new StreakScene(identifier, title, subtitle, streak, streak, showContinue);
        }

        @Deprecated
        public StreakGoalBuilder withDuration(int durationInSeconds) {
            // As in StreakProgressBuilder, the duration is ignored and the builder is returned
            // unchanged.
            Ln.w(TAG, "Duration is not applicable for scene.");
            return this;
        }

        public StreakGoalBuilder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public StreakGoalBuilder withShowContinue(boolean showContinue) {
            this.showContinue = showContinue;
            return this;
        }

        public StreakGoalBuilder withStreak(int streak) {
            this.streak = streak;
            return this;
        }

        public StreakGoalBuilder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public StreakGoalBuilder withTitle(String title) {
            this.title = title;
            return this;
        }
    }

    private static final String TAG = "StreakScene";

    /**
     * Title and subtitle stay changeable through the setters, while streak and maxStreak are fixed
     * at construction.
     */
    private String title;
    private String subtitle;
    private final int streak;
    private final int maxStreak;

    public StreakScene(String identifier, String title, String subtitle, int streak, int maxStreak, boolean showContinue) {
        // identifier and showContinue are inherited fields set directly here. No argument is
        // checked at this point; validate is where title and subtitle are required.
        this.identifier = identifier;
        this.title = title;
        this.subtitle = subtitle;
        this.streak = streak;
        this.maxStreak = maxStreak;
        this.showContinue = showContinue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        StreakScene that = (StreakScene) o;
        if (streak != that.streak) return false;
        if (maxStreak != that.maxStreak) return false;
        // Objects.equals treats two null titles as equal, which matches the 0 that hashCode uses
        // for a null title.
        if (!Objects.equals(title, that.title)) return false;
        return Objects.equals(subtitle, that.subtitle);

    }

    public int getMaxStreak() {
        return maxStreak;
    }

    public int getStreak() {
        return streak;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        // Both builders produce this same type string, so the string does not tell a goal scene
        // from a progress scene.
        return "Streak Progress Scene";
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with multiplier 31, using 0 for
        // a null title or subtitle. This keeps the hash consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + streak;
        result = 31 * result + maxStreak;
        return result;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        // Builds a new scene instead of changing this one, so the original keeps its unformatted
        // title and subtitle. Identifier, streak, goal and showContinue carry over unchanged.
        final StreakScene clone = new StreakScene(identifier,
                textFormatter.format(getTitle()),
                textFormatter.format(getSubtitle()),
                streak,
                maxStreak,
                showContinue);
        return clone;
    }

    public void setSubtitle(String subtitle) {
        // Changing title or subtitle after construction changes the equals and hashCode results,
        // so a scene held in a hash-based collection should not be changed.
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only title and subtitle are checked; streak and maxStreak accept any int, including
        // negatives or a streak above the goal.
        Preconditions.checkMandatory("Could not validate StreakProgress or StreakGoal Scene: withTitle() is mandatory", title);
        Preconditions.checkMandatory("Could not validate StreakProgress or StreakGoal Scene: withSubtitle() is mandatory", subtitle);
    }

}
