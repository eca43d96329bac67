package app.continuations;

/**
 * The instance InstanceProvider's factory gives (a new one on each get()); no line of the program
 * calls a member of it yet.
 */
public final class ContinuationRegistry {
}
