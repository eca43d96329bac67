package skills;

/**
 * A type that app.injection.ActivityComponentImpl (dravoVioPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class DravoVioPresenter {
}

