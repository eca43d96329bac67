package app.goal;

/**
 * One choice of a goal step's multiple-choice list: its value, the name shown, its colours and
 * whether it is checked. {@link BravoFen} is the value type.
 */
public abstract class BravoFenBase {

    /** Default name and background colours of a choice before the step's config sets them. */
    static final String DEFAULT_NAME_COLOR = "#1B1B1F";
    static final String DEFAULT_BACKGROUND_COLOR = "#FFFFFF";

    /**
     * An empty, unchecked, fully opaque choice in the default colours, for a builder to fill.
     * The argument is the caller's colour or clock source; the defaults do not depend on it.
     */
    public static BravoFenBase create(Object source) {
        return new BravoFen("", "", DEFAULT_NAME_COLOR, DEFAULT_BACKGROUND_COLOR, 1f, false);
    }

    public abstract String getValue();

    public abstract String getName();

    public abstract String getNameColor();

    public abstract String getBackgroundColor();

    public abstract float getOpacity();

    public abstract boolean isChecked();

    public abstract BravoFen.Builder toBuilder();

    /** Base of the choice builders. */
    public abstract static class BravoFenBuilder {
    }
}
