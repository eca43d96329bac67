package surveys;

/**
 * A type that app.injection.ActivityComponentImpl (surveyPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class SurveyPresenter {
}

