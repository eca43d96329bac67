package alertstyle;

/**
 * Entry point of the alert style's builder.
 */
public final class AlertStyleData {
    private AlertStyleData() {
    }

    public static AlertStyle.Builder builder() {
        return new AlertStyle.Builder();
    }
}
