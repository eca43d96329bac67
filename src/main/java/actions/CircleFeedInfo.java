package actions;

/**
 * What a circle's feed header shows: its name, description and cover, whether it is official, and
 * what the user may do there (post, quit, get notified) and is (joined, moderator).
 */
public abstract class CircleFeedInfo {

    public abstract String circleName();

    public abstract boolean isOfficial();

    public abstract String description();

    public abstract String image();

    public abstract boolean canQuit();

    public abstract boolean canPost();

    public abstract boolean isJoined();

    public abstract boolean notificationsEnabled();

    public abstract boolean showTip();

    public abstract boolean isModerator();
}
