package membership;

/**
 * The user's membership of one circle; an inactive one is kept but no longer counts.
 */
public final class CircleMembership {
    public final boolean active;

    public CircleMembership(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
