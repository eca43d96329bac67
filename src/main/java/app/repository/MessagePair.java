package app.repository;

/**
 * The message pair app.repository.AppComponent hands out (getMessagePair); no line of the program
 * calls a member of it yet.
 */
public class MessagePair {
}
