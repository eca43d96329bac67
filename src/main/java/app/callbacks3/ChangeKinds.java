package app.callbacks3;

/**
 * Helpers for a change notification's kind, kept as a number from 1: 1 an item changed, 2 a card
 * changed.
 */
public final class ChangeKinds {
    private ChangeKinds() {
    }

    /**
     * The kind's position from 0, e.g. 0 for kind 1.
     */
    public static int ordinal(int type) {
        return type - 1;
    }

    public static boolean isEqual(int type, int otherType) {
        return type == otherType;
    }
}
