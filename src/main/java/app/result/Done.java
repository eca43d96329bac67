package app.result;

/**
 * The value of a step that succeeds without a result of its own.
 */
public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
