package zentetor;

/**
 * What the ZenteTor quiz host posts to its screen beside its state; so far the one signal that
 * the quiz content could not be loaded.
 */
public interface ZenteTorAction {

    enum Choice implements ZenteTorAction {
        CONTENT_MISSING_ERROR
    }
}
