package editorial;

/**
 * A type that app.injection.ActivityComponentImpl (editorialPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class EditorialPresenter {
}

