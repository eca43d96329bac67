package app.util;

/**
 * Checks on the arguments a use case is called with, before it starts any work.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /**
     * A missing id fails here, at the call, rather than later in the background task.
     */
    public static <T> T check(T argument) {
        if (argument == null) {
            throw new IllegalArgumentException("argument == null");
        }
        return argument;
    }
}
