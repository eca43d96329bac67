package app.auth;

/**
 * A type that app.deferred.DeferredPostPresenter uses; no line of the program calls a member of it yet.
 */
public class Postable {
}
