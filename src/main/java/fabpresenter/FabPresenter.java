package fabpresenter;

/**
 * A type that app.injection.ActivityComponentImpl (fabPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class FabPresenter {
}

