package flags;

/**
 * Whether the Today editorial full-image collections show their footer row after their cards
 * (TaskRunnable). Nothing in the app turns it off, so it is on.
 */
public final class FooterFlags {
    private FooterFlags() {
    }

    public static boolean isFooterEnabled() {
        return true;
    }
}
