package chat;

/**
 * A type that app.injection.ActivityComponentImpl (chatPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ChatPresenter {
}

