package defaults;

/**
 * The background value of a habit that has no picture of its own (an empty one), as the ritual
 * player tests it before drawing the picture over the habit's colour.
 */
public final class BackgroundDefaults {
    public static final String NO_BACKGROUND = "";

    private BackgroundDefaults() {
    }
}
