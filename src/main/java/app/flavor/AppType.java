package app.flavor;

/**
 * The app types the shared code is built for, as int constants: 1 is the first type and 0 means
 * none (ordinal = value - 1, the order in which PopulateQueryProvider picks a type's populate
 * query).
 */
public final class AppType {
    private static final String[] NAMES = {
            "SYLAVIK", "SHAPE", "ELIXIR", "MIND", "TIME", "KIDS", "AMBIANCE", "SLEEP", "AFFIRMATION"
    };

    private AppType() {
    }

    /** Every app type value, in order. */
    public static int[] _values() {
        int[] values = new int[NAMES.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The name of an app type value; "null" for 0 or an unknown value. */
    public static String getName(int appType) {
        return appType >= 1 && appType <= NAMES.length ? NAMES[appType - 1] : "null";
    }
}
