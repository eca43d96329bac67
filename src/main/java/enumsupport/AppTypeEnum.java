package enumsupport;

/**
 * Names of a feedback page's "based on" kind, kept as an int: 0 is unset, 1 scores by the
 * questions' answers, 2 by the whole page's total (the order the outcome reducer reads them in).
 */
public final class AppTypeEnum {
    private static final String[] BASED_ON = {"QUESTIONS_SCORE", "TOTAL_SCORE"};

    private AppTypeEnum() {
    }

    public static String nameOf(int basedOn) {
        return basedOn >= 1 && basedOn <= BASED_ON.length ? BASED_ON[basedOn - 1] : "null";
    }
}
