package rating;

/**
 * A type that app.injection.ActivityComponentImpl (ratingPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RatingPresenter {
}

