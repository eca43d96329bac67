package newskilltrack;

/**
 * A type that app.injection.ActivityComponentImpl (newDravoVioPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class NewDravoVioPresenter {
}

