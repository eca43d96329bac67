package panel;

/**
 * A type that app.injection.ActivityComponentImpl (panelPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class PanelPresenter {
}

