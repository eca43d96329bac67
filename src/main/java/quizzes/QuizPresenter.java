package quizzes;

/**
 * A type that app.injection.ActivityComponentImpl (quizPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class QuizPresenter {
}

