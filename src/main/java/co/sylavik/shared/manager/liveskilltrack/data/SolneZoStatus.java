package co.sylavik.shared.manager.liveskilltrack.data;

/**
 * Where a live challenge stands for the current user.
 */
public enum SolneZoStatus {
    UPCOMING,
    UPCOMING_SUBSCRIBED,
    STARTING_SOON,
    OPEN,
    JOINED,
    CLOSED;

    /**
     * True before the challenge starts, whether or not the user subscribed to it.
     */
    public boolean isUpcoming() {
        return this == UPCOMING || this == UPCOMING_SUBSCRIBED || this == STARTING_SOON;
    }
}
