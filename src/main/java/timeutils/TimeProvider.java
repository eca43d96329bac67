package timeutils;

/**
 * What a habit the create-habit form starts (CreateHabitFragment in add mode) is first given.
 */
public final class TimeProvider {
    /**
     * The icon item a new habit starts from: none. No offered item's title matches it, so the
     * habit keeps no icon or colour until one is picked.
     */
    public static final String DEFAULT = null;

    private TimeProvider() {
    }
}
