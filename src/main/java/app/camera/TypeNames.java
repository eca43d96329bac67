package app.camera;

/**
 * Names of a change notification's kind, which the notifiers keep as a number from 1 (see
 * RitualAlarm): 1 an item changed, 2 a card changed.
 */
public final class TypeNames {
    private TypeNames() {
    }

    /** The kind's name for logs; "null" for 0, the number itself for a kind outside 1 and 2. */
    public static String nameOf(int type) {
        switch (type) {
            case 0:
                return "null";
            case 1:
                return "ITEM";
            case 2:
                return "CARD";
            default:
                return String.valueOf(type);
        }
    }
}
