package app.result;

/**
 * The value of a step that succeeds without a result of its own.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
