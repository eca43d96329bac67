/*
 * Immutable value pairing a required CommunityUser host with a flag telling whether that host is
 * the current user; SolneZoSnapshot builds it from a challenge's hosting user.
 */
package livesession;

import community.CommunityUser;

public final class HostingUserData extends HostingUserState {
    public final CommunityUser hostingUser;
    public final boolean currentUser;

    public HostingUserData(CommunityUser hostingUser, boolean currentUser) {
        if (hostingUser == null) {
            throw new NullPointerException("Null hostingUser");
        }
        this.hostingUser = hostingUser;
        this.currentUser = currentUser;
    }

    @Override
    public final CommunityUser getHostingUser() {
        return hostingUser;
    }

    @Override
    public final boolean isCurrentUser() {
        return currentUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any HostingUserState counts here, compared through its getters rather than its fields.
        if (o instanceof HostingUserState) {
            HostingUserState that = (HostingUserState) o;
            return hostingUser.equals(that.getHostingUser()) && currentUser == that.isCurrentUser();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the user's hash with the multiplier 1000003 and the Boolean.hashCode
        // values, 1231 for true and 1237 for false.
        return ((hostingUser.hashCode() ^ 1000003) * 1000003) ^ (currentUser ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return com.applovin.exoplayer2.e.e.g_2.g(new StringBuilder("HostingUserData{hostingUser=").append(hostingUser)
                .append(", isCurrentUser="), currentUser, "}");
    }
}
