package setup;

/**
 * The migration for affected users that the application hands to its component. Its flags are
 * static: the application resets them before the component is built.
 */
public final class AffectedUsersMigration {
    public static boolean migrated;
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isMigrated() {
        return migrated;
    }
}
