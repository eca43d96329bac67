package coverpicker;

/**
 * A type that app.injection.ActivityComponentImpl (imagePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ImagePresenter {
}

