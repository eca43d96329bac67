package ritualdefaults;

/**
 * The default values a custom ritual made by the rule engine starts from.
 */
public final class RitualDefaultValuesProvider {
    /** The colour of a ritual that has none of its own (res colour ritual_color_default). */
    public static final String DEFAULT_COLOR = "#7E57C2";

    public RitualDefaultValuesProvider() {
    }

    public String getDefaultColor() {
        return DEFAULT_COLOR;
    }
}
