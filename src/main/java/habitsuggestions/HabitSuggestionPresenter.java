package habitsuggestions;

/**
 * A type that app.injection.ActivityComponentImpl (habitSuggestionPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitSuggestionPresenter {
}

