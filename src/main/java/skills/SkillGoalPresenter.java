package skills;

/**
 * A type that app.injection.ActivityComponentImpl (skillGoalPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class SkillGoalPresenter {
}

