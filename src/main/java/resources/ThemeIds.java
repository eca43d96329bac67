package resources;

/**
 * Attribute resource IDs.
 */
public final class ThemeIds {
    // ----  CONSTANTS  ------------------------------------------------------------------------------------------------

    /**
     * The attribute resource IDs.
     */
    public static final int[] ids = {2130968850};
}
