package skillgoal;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import presenter.ScreenNamed;

/** The skill goal screen: the goal, or the goal achieved. */
public interface SkillGoalView extends ScreenNamed {
    void showGoal(Skill skill, SkillGoal goal);

    void showGoalAchieved(Skill skill, SkillGoal goal);

    void updateState(boolean achieved, boolean animate);

    /** Shows one skill goal's row: its name, subtitle, icon and colour. */
    void showSkillGoal(String name, String subtitle, String icon, String color);

    /** Shows a goal's row from the goal itself: its title and description, with no icon or colour. */
    default void showSkillGoal(SkillGoal goal) {
        showSkillGoal(goal.getTitle(), goal.getDescription(), null, null);
    }
}
