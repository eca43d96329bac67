package app.ui.shared;

/**
 * The state of the shared emoji support, and the callback that EmojiCompat reports its
 * initialization to. The application sets up the shared instance only once the state is Loaded.
 */
public final class EmojiHolder {
    /** Not set up yet. */
    public static final class NotLoaded {
    }

    /** Ready to be set up. */
    public static final class Loaded {
    }

    public static volatile Object state = new NotLoaded();

    /** Registered with the emoji configuration when the shared instance is set up. */
    public static j5.a_2.d_2 initCallback;

    private EmojiHolder() {
    }
}
