package dravovio;

/**
 * A type that app.injection.ActivityComponentImpl (dravoVioListPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class DravoVioListPresenter {
}

