package search;

/**
 * A type that app.injection.ActivityComponentImpl (searchPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class SearchPresenter {
}

