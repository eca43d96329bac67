package chatbot;

/**
 * A type that app.injection.ActivityComponentImpl (chatbotPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ChatbotPresenter {
}

