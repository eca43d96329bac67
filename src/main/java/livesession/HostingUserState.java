package livesession;

import community.ItemSource;

/**
 * Hosting user info.
 */
public abstract class HostingUserState {

    /**
     * User who is hosting the session.
     */
    public abstract ItemSource getHostingUser();

    /**
     * Indicates whether the host is the current user.
     */
    public abstract boolean isCurrentUser();
}
