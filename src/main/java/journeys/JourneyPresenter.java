package journeys;

/**
 * A type that app.injection.ActivityComponentImpl (journeyPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class JourneyPresenter {
}

