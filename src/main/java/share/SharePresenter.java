package share;

/**
 * A type that app.injection.ActivityComponentImpl (sharePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class SharePresenter {
}

