package remoteconfig;

/**
 * Whether the add-habits screen works on a ritual that exists (its habits are picked and ordered)
 * or on one that is not defined yet.
 */
public enum HabitMode {
    RITUAL_DEFINED,
    RITUAL_UNDEFINED
}
