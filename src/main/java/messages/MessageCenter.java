package messages;

/**
 * A type that app.injection.ActivityComponentImpl (messageCenterProvider) binds; no line of the program calls a member of it yet.
 */
public class MessageCenter {
}

