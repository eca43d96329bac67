package app.posts;

/**
 * A type that app.deferred.DeferredPostView uses; no line of the program calls a member of it yet.
 */
public class Message {
}
