package app.format;

/**
 * Names of a deferred post action, which is kept as a number from 1 (DeferredPostAction): 1 like,
 * 2 comment, 3 delete, as PostDetailsPresenter replays them.
 */
public final class ListStringFormatter {
    private ListStringFormatter() {
    }

    /** The action's name for toString; "null" for 0, the number itself for a code outside 1..3. */
    public static String format(int action) {
        switch (action) {
            case 0:
                return "null";
            case 1:
                return "LIKE";
            case 2:
                return "COMMENT";
            case 3:
                return "DELETE";
            default:
                return String.valueOf(action);
        }
    }
}
