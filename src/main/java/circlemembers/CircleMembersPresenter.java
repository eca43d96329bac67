package circlemembers;

/**
 * A type that app.injection.ActivityComponentImpl (circleMembersPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CircleMembersPresenter {
}

