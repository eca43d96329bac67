package skills;

import app.today.sections.TodayDependencies;

import skill.SkillLevelPresenterBase;

/**
 * The skill goal screen's presenter (app.injection.ActivityComponentImpl binds it as
 * skillGoalPresenterProvider). Whether a goal may be skipped (app.inappmessage.UseCaseTask's default
 * case) is asked of the goal page's presenter, app.goals.GoalPresenter, the fuller of the two. Its
 * loaded skill level is the base's data (OnboardingContinuation 8 reads the level's goal from it).
 */
public class SkillGoalPresenter extends SkillLevelPresenterBase {
    /** Tells whether all of a goal's habits are done (today2.TaskCallable 2); set by whoever builds the presenter. */
    public TodayDependencies goalSource;
    /** The skill goal screen the presenter shows to; set when the screen attaches. */
    public skillgoal.SkillGoalView view;
}
