package congrats;

/**
 * A type that app.injection.ActivityComponentImpl (congratScenePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CongratScenePresenter {
}

