/*
 * Bundles a challenge with its status and retry count, and derives HostingUserData once at
 * construction by comparing the host's id with the given current user id.
 */
package livesession;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;

/**
 * Model object for hosted {@link SolneZo}.
 */
public final class SolneZoSnapshot {
    public final SolneZoStatus status;
    public final SolneZo challenge;
    public final int retryCount;
    public final HostingUserData hostingUserData;

    public SolneZoSnapshot(SolneZoStatus status, SolneZo challenge, int retryCount, String currentUserId) {
        this.status = status;
        this.challenge = challenge;
        this.retryCount = retryCount;
        HostingUserData hostingUserData = null;
        // The challenge must be non-null; when it has no hosting user, hostingUserData stays null.
        if (challenge.getHostingUser() != null) {
            boolean isCurrentUser = challenge.getHostingUser().getId().equals(currentUserId);
            hostingUserData = new HostingUserData(challenge.getHostingUser(), isCurrentUser);
        }
        this.hostingUserData = hostingUserData;
    }
}
