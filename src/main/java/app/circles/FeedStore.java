package app.circles;

/**
 * The store of the user's feeds that the circles repositories and the create-post presenter are
 * built with. None of them reads from it yet.
 */
public final class FeedStore {
    public FeedStore() {
    }
}
