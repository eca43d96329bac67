package rating;

/**
 * A type that app.injection.ActivityComponentImpl (ratingManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class RatingManager {
}

