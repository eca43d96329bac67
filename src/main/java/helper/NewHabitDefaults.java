package helper;

/**
 * What a habit the create-habit form starts (CreateMedFragment in add mode) is first given.
 */
public final class NewHabitDefaults {
    /**
     * The icon item a new habit starts from: none. No offered item's key matches it, so the habit
     * keeps no icon or colour until one is picked.
     */
    public static final String INSTANCE = null;

    private NewHabitDefaults() {
    }
}
