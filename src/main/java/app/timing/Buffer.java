package app.timing;

/**
 * The type EventBuffer configures; no line of the program calls a member of it yet.
 */
public interface Buffer {
}
