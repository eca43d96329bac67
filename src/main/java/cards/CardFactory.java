package cards;

/**
 * A type that app.injection.ActivityComponentImpl (cardFactoryProvider) binds; no line of the program calls a member of it yet.
 */
public class CardFactory {
}

