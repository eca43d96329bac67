package co.sylavik.shared.feature.profile.data.model;

/**
 * One entry of a profile screen section in the remote config: which row it is, with an optional
 * title and image.
 */
public class ProfileScreenItem {
    private Type type;
    private String title;
    private String image;

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * The row kinds. The profile presenter maps them by ordinal (1 to 12); UNKNOWN, at ordinal 0,
     * produces no row.
     */
    public enum Type {
        UNKNOWN,
        JOIN_SPHERE,
        CURRENT_JOURNEY,
        TOTAL_JOURNEY,
        ACCOUNT,
        VIEW_PROFILE,
        NOTIFICATIONS,
        INVITE_FRIEND,
        HELP_CENTER,
        REPORT_BUG,
        PREMIUM_SWITCH,
        CREDITS,
        WORK_WITH_US
    }
}
