package subscription.restore;

/**
 * The outcome of a purchase restore. The plain outcomes are shared constants; a web user whose
 * subscription was applied gets a new WebUserUpgraded.
 */
public class RestoreResult {
    public static final RestoreResult SUCCESS = new RestoreResult("SUCCESS");
    public static final RestoreResult NONE = new RestoreResult("NONE");
    public static final RestoreResult DEFAULT = new RestoreResult("DEFAULT");
    public static final RestoreResult DOWNGRADED = new RestoreResult("DOWNGRADED");
    public static final RestoreResult EXPIRED = new RestoreResult("EXPIRED");

    private final String name;

    protected RestoreResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public static final class WebUserUpgraded extends RestoreResult {
        public WebUserUpgraded() {
            super("WebUserUpgraded");
        }
    }
}
