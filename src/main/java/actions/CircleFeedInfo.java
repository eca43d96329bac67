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

    // The names app.postlist.FeedItemMapper reads the header under when it builds a circle's row.

    /** The user has joined the circle. */
    public boolean isMember() {
        return isJoined();
    }

    /** The second of the header's flags, read right after the name as isOfficial is. */
    public boolean isPrivate() {
        return isOfficial();
    }

    /** The circle's tip is still to be shown: the user is new to it. */
    public boolean isNew() {
        return showTip();
    }
}
