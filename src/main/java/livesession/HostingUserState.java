package livesession;

import community.CommunityUser;

/**
 * Hosting user info.
 */
public abstract class HostingUserState {

    /**
     * User who is hosting the session.
     */
    public abstract CommunityUser getHostingUser();

    /**
     * Indicates whether the host is the current user.
     */
    public abstract boolean isCurrentUser();
}
