package bubble;

/**
 * A type that app.injection.ActivityComponentImpl (bubblePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class BubblePresenter {
}

