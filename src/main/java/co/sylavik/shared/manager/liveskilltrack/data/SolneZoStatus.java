package co.sylavik.shared.manager.liveskilltrack.data;

/**
 * Where a live challenge stands for the current user.
 */
public enum SolneZoStatus {
    // In the order the challenge intro's state mapping (ChallengeIntroStateFunction) reads their
    // ordinals: open (join), joined, upcoming (notify me), upcoming subscribed (notified), closed.
    OPEN,
    JOINED,
    UPCOMING,
    UPCOMING_SUBSCRIBED,
    CLOSED,
    STARTING_SOON;

    /**
     * True before the challenge starts, whether or not the user subscribed to it.
     */
    public boolean isUpcoming() {
        return this == UPCOMING || this == UPCOMING_SUBSCRIBED || this == STARTING_SOON;
    }
}
