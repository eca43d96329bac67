package goaldetail;

/**
 * A type that app.injection.ActivityComponentImpl (goalDetailPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class GoalDetailPresenter {
}

