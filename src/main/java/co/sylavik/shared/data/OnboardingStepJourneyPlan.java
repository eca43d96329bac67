/*
 * Carries the "journey_plan" onboarding step: welcome, chip, plan and button texts, plus a list of
 * weeks that each hold a named list of habits with images. There is no factory, and the outer
 * fields are package-private with getters only, so only code in this package can assign them
 * directly. validate hands each required field to Preconditions.checkNotNull. It then walks the
 * tree in order, calling validate on every Week, and each Week calls validate on every one of its
 * Habits.
 */
package co.sylavik.shared.data;

import util.Preconditions;

import java.io.Serializable;
import java.util.List;

public class OnboardingStepJourneyPlan extends OnboardingStep {
    public static final String LABEL = "journey_plan";

    String welcomeText;
    String chipText;
    String planTitle;
    String planSubtitle;
    String buttonText;
    List<Week> weeks;
    String weeksBottomText;

    public String getButtonText() {
        return buttonText;
    }

    public String getChipText() {
        return chipText;
    }

    public String getPlanSubtitle() {
        return planSubtitle;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public List<Week> getWeeks() {
        return weeks;
    }

    public String getWeeksBottomText() {
        return weeksBottomText;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(welcomeText, "welcomeText==null");
        Preconditions.checkNotNull(chipText, "chipText==null");
        Preconditions.checkNotNull(planTitle, "planTitle==null");
        Preconditions.checkNotNull(planSubtitle, "planSubtitle==null");
        // weeksBottomText is not among these checks, so getWeeksBottomText can return null on a
        // step that has been validated.
        Preconditions.checkNotNull(weeks, "weeks==null");
        Preconditions.checkNotNull(buttonText, "buttonText==null");
        // The loop reads weeks only after it has gone through Preconditions.checkNotNull. An empty
        // list leads to no Week being checked.
        for (Week week : weeks) {
            week.validate();
        }
    }

    public static class Week implements Validatable, Serializable {
        String name;
        List<Habit> habits;

        public List<Habit> getHabits() {
            return habits;
        }

        public String getName() {
            return name;
        }

        /**
         * Unlike Habit, Week exposes setters, so its name and habits can change after validate has
         * run.
         */
        public void setHabits(List<Habit> habits) {
            this.habits = habits;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.checkNotNull(name, "name==null");
            Preconditions.checkNotNull(habits, "habits==null");
            for (Habit habit : habits) {
                habit.validate();
            }
        }
    }

    public static class Habit implements Validatable, Serializable {
        String habitName;
        String image;

        public String getHabitName() {
            return habitName;
        }

        public String getImage() {
            return image;
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.checkNotNull(habitName, "habitName==null");
            Preconditions.checkNotNull(image, "image==null");
        }
    }
}
